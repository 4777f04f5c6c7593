/*
 * Assembles a MyAdsContainerVM for Dagger from ten dependencies, each held behind its own
 * Provider. The constructor and create only store the providers, and nothing is resolved until
 * get() runs. get() calls every provider once and forwards the results to newInstance in a fixed
 * positional order. newInstance is the only place here that calls the MyAdsContainerVM
 * constructor, so a constructor change has to be mirrored there, in get(), and in the field list.
 */
package by.zalrezo.newdesign.myads.ui;

import app.account.AccountInfo;

import analytics.AnalyticsTracker;

import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.core.common.AuthEvents;
import by.zalrezo.newdesign.myads.data.MyAdsCounterInteractor;
import by.zalrezo.newdesign.myads.data.totalsales.GetTotalSalesUseCase;
import by.zalrezo.newdesign.myads.ui.ads.domain.GetVasPromoInfoUseCase;
import by.zalrezo.newdesign.myads.ui.data.MyAdsTabsStore;
import by.zalrezo.newdesign.myads.ui.data.PromoPopup;

import dagger.internal.Factory;
import dagger.internal.Provider;

import flags.MyAdsFeatureFlags;

public final class MyAdsContainerVMFactory implements Factory<MyAdsContainerVM> {
  public final Provider<MyAdsCounterInteractor> counterInteractorProvider;

  public final Provider<MyAdsTabsStore> stateHolderProvider;

  public final Provider<MyAdsFeatureFlags> analyticsTrackerProvider;

  public final Provider<PromoPopup.Mapper> userAdvertisementsProvider;

  public final Provider<AccountInfo> messagesProvider;

  public final Provider<AnalyticsTracker> routerProvider;

  public final Provider<AppPreferences> preferencesProvider;

  public final Provider<GetVasPromoInfoUseCase> vasPromoInfoUseCaseProvider;

  public final Provider<GetTotalSalesUseCase> totalSalesUseCaseProvider;

  public final Provider<AuthEvents> authEventsProvider;

  public MyAdsContainerVMFactory(Provider<MyAdsCounterInteractor> counterInteractorProvider,
      Provider<MyAdsTabsStore> stateHolderProvider,
      Provider<MyAdsFeatureFlags> analyticsTrackerProvider,
      Provider<PromoPopup.Mapper> userAdvertisementsProvider,
      Provider<AccountInfo> messagesProvider, Provider<AnalyticsTracker> routerProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<GetVasPromoInfoUseCase> vasPromoInfoUseCaseProvider,
      Provider<GetTotalSalesUseCase> totalSalesUseCaseProvider,
      Provider<AuthEvents> authEventsProvider) {
    // Only the provider references are kept, and no get() is invoked. Building this factory
    // therefore resolves no dependency and does no work beyond storing them.
    this.counterInteractorProvider = counterInteractorProvider;
    this.stateHolderProvider = stateHolderProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.userAdvertisementsProvider = userAdvertisementsProvider;
    this.messagesProvider = messagesProvider;
    this.routerProvider = routerProvider;
    this.preferencesProvider = preferencesProvider;
    this.vasPromoInfoUseCaseProvider = vasPromoInfoUseCaseProvider;
    this.totalSalesUseCaseProvider = totalSalesUseCaseProvider;
    this.authEventsProvider = authEventsProvider;
  }

  @Override
  public MyAdsContainerVM get() {
    // Providers are read in field order: counter interactor, tabs store, feature flags, popup
    // mapper, account info, analytics tracker, preferences, VAS promo use case, total sales use
    // case, auth events. That sequence has to match the positional parameters of newInstance. Each
    // get() call produces a new view model, even when every provider returns a shared instance.
    return newInstance(counterInteractorProvider.get(), stateHolderProvider.get(), analyticsTrackerProvider.get(), userAdvertisementsProvider.get(), messagesProvider.get(), routerProvider.get(), preferencesProvider.get(), vasPromoInfoUseCaseProvider.get(), totalSalesUseCaseProvider.get(), authEventsProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It stores the same ten providers in the same
   * order without resolving any of them.
   */
  public static MyAdsContainerVMFactory create(
      Provider<MyAdsCounterInteractor> counterInteractorProvider,
      Provider<MyAdsTabsStore> stateHolderProvider,
      Provider<MyAdsFeatureFlags> analyticsTrackerProvider,
      Provider<PromoPopup.Mapper> userAdvertisementsProvider,
      Provider<AccountInfo> messagesProvider, Provider<AnalyticsTracker> routerProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<GetVasPromoInfoUseCase> vasPromoInfoUseCaseProvider,
      Provider<GetTotalSalesUseCase> totalSalesUseCaseProvider,
      Provider<AuthEvents> authEventsProvider) {
    return new MyAdsContainerVMFactory(counterInteractorProvider, stateHolderProvider, analyticsTrackerProvider, userAdvertisementsProvider, messagesProvider, routerProvider, preferencesProvider, vasPromoInfoUseCaseProvider, totalSalesUseCaseProvider, authEventsProvider);
  }

  /**
   * Builds the view model from values that are already resolved, bypassing the providers entirely.
   * Every call creates a separate MyAdsContainerVM, and arguments are passed through without null
   * checks.
   */
  public static MyAdsContainerVM newInstance(MyAdsCounterInteractor counterInteractor,
      MyAdsTabsStore stateHolder, MyAdsFeatureFlags analyticsTracker,
      PromoPopup.Mapper userAdvertisements, AccountInfo messages, AnalyticsTracker router,
      AppPreferences preferences, GetVasPromoInfoUseCase vasPromoInfoUseCase,
      GetTotalSalesUseCase totalSalesUseCase, AuthEvents authEvents) {
    return new MyAdsContainerVM(counterInteractor, stateHolder, analyticsTracker, userAdvertisements, messages, router, preferences, vasPromoInfoUseCase, totalSalesUseCase, authEvents);
  }
}
