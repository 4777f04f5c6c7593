/*
 * Builds MyCardsViewModel objects from six providers: an AnalyticsTracker, a StringProvider and
 * the use cases MyCardsGetCardsUseCase, MyCardsMfaRequiredUseCase, MyCardsDeleteCardUseCase and
 * MyCardsAddTokenCardUseCase. The constructor and create only store the providers. get resolves
 * all six and passes them to newInstance, which invokes the view model constructor. Calling
 * newInstance directly lets code that already holds ready values bypass the providers.
 */
package by.zalrezo.mycards.ui.mycard;

import analytics.AnalyticsTracker;

import app.resources.StringProvider;

import by.zalrezo.mycards.ui.mycard.data.usecase.MyCardsAddTokenCardUseCase;
import by.zalrezo.mycards.ui.mycard.data.usecase.MyCardsDeleteCardUseCase;
import by.zalrezo.mycards.ui.mycard.data.usecase.MyCardsGetCardsUseCase;
import by.zalrezo.mycards.ui.mycard.data.usecase.MyCardsMfaRequiredUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyCardsViewModel_Factory implements Factory<MyCardsViewModel> {
  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * The field is named resources but its type is StringProvider, and it feeds the second
   * constructor argument.
   */
  public final Provider<StringProvider> resourcesProvider;

  public final Provider<MyCardsGetCardsUseCase> getCardsUseCaseProvider;

  public final Provider<MyCardsMfaRequiredUseCase> mfaRequiredUseCaseProvider;

  public final Provider<MyCardsDeleteCardUseCase> deleteCardUseCaseProvider;

  public final Provider<MyCardsAddTokenCardUseCase> addTokenCardUseCaseProvider;

  public MyCardsViewModel_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<StringProvider> resourcesProvider,
      Provider<MyCardsGetCardsUseCase> getCardsUseCaseProvider,
      Provider<MyCardsMfaRequiredUseCase> mfaRequiredUseCaseProvider,
      Provider<MyCardsDeleteCardUseCase> deleteCardUseCaseProvider,
      Provider<MyCardsAddTokenCardUseCase> addTokenCardUseCaseProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.resourcesProvider = resourcesProvider;
    this.getCardsUseCaseProvider = getCardsUseCaseProvider;
    this.mfaRequiredUseCaseProvider = mfaRequiredUseCaseProvider;
    this.deleteCardUseCaseProvider = deleteCardUseCaseProvider;
    this.addTokenCardUseCaseProvider = addTokenCardUseCaseProvider;
  }

  @Override
  public MyCardsViewModel get() {
    // Providers are resolved left to right in constructor argument order, so if one throws, the
    // later ones are never asked. Each call returns a new view model.
    return newInstance(analyticsTrackerProvider.get(), resourcesProvider.get(), getCardsUseCaseProvider.get(), mfaRequiredUseCaseProvider.get(), deleteCardUseCaseProvider.get(), addTokenCardUseCaseProvider.get());
  }

  public static MyCardsViewModel_Factory create(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<StringProvider> resourcesProvider,
      Provider<MyCardsGetCardsUseCase> getCardsUseCaseProvider,
      Provider<MyCardsMfaRequiredUseCase> mfaRequiredUseCaseProvider,
      Provider<MyCardsDeleteCardUseCase> deleteCardUseCaseProvider,
      Provider<MyCardsAddTokenCardUseCase> addTokenCardUseCaseProvider) {
    return new MyCardsViewModel_Factory(analyticsTrackerProvider, resourcesProvider, getCardsUseCaseProvider, mfaRequiredUseCaseProvider, deleteCardUseCaseProvider, addTokenCardUseCaseProvider);
  }

  public static MyCardsViewModel newInstance(AnalyticsTracker analyticsTracker, StringProvider resources,
      MyCardsGetCardsUseCase getCardsUseCase, MyCardsMfaRequiredUseCase mfaRequiredUseCase,
      MyCardsDeleteCardUseCase deleteCardUseCase,
      MyCardsAddTokenCardUseCase addTokenCardUseCase) {
    // The six arguments are positional and must line up with the view model constructor exactly.
    // The four use case types differ from one another, so a misordering shows up as a type error
    // here.
    return new MyCardsViewModel(analyticsTracker, resources, getCardsUseCase, mfaRequiredUseCase, deleteCardUseCase, addTokenCardUseCase);
  }
}
