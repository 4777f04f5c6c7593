/*
 * Builds AppNewsVM objects for Dagger from three providers that are held from construction onward.
 * create only wraps the providers in a new factory, and get pulls one value from each provider and
 * hands them to newInstance. newInstance simply calls the AppNewsVM constructor, so it can also be
 * used directly when the three dependencies are already built. Each get call constructs a fresh
 * AppNewsVM, because the factory keeps no instance of its own.
 */
package by.zalrezo.appnews.ui;

import analytics.AnalyticsTracker;

import by.zalrezo.appnews.ui.domain.AppUpdateUseCase;
import by.zalrezo.appnews.ui.domain.GetWelcomePromoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppNewsVMFactory implements Factory<AppNewsVM> {
  public final Provider<AppUpdateUseCase> appUpdateUseCaseProvider;

  public final Provider<GetWelcomePromoUseCase> getWelcomePromoUseCaseProvider;

  /**
   * Named appNewsRepositoryProvider, it supplies the AnalyticsTracker that becomes the view
   * model's third constructor argument.
   */
  public final Provider<AnalyticsTracker> appNewsRepositoryProvider;

  public AppNewsVMFactory(Provider<AppUpdateUseCase> appUpdateUseCaseProvider,
      Provider<GetWelcomePromoUseCase> getWelcomePromoUseCaseProvider,
      Provider<AnalyticsTracker> appNewsRepositoryProvider) {
    this.appUpdateUseCaseProvider = appUpdateUseCaseProvider;
    this.getWelcomePromoUseCaseProvider = getWelcomePromoUseCaseProvider;
    this.appNewsRepositoryProvider = appNewsRepositoryProvider;
  }

  public static AppNewsVMFactory create(Provider<AppUpdateUseCase> appUpdateUseCaseProvider,
      Provider<GetWelcomePromoUseCase> getWelcomePromoUseCaseProvider,
      Provider<AnalyticsTracker> appNewsRepositoryProvider) {
    return new AppNewsVMFactory(appUpdateUseCaseProvider, getWelcomePromoUseCaseProvider, appNewsRepositoryProvider);
  }

  public static AppNewsVM newInstance(AppUpdateUseCase appUpdateUseCase,
      GetWelcomePromoUseCase getWelcomePromoUseCase, AnalyticsTracker appNewsRepository) {
    return new AppNewsVM(appUpdateUseCase, getWelcomePromoUseCase, appNewsRepository);
  }

  @Override
  public AppNewsVM get() {
    // The arguments are evaluated left to right, so the update use case is resolved first and the
    // tracker last.
    return newInstance(appUpdateUseCaseProvider.get(), getWelcomePromoUseCaseProvider.get(), appNewsRepositoryProvider.get());
  }
}
