/*
 * Builds MyAdsVM objects that need both a MyAdsTab supplied at runtime and thirteen injected
 * dependencies. The constructor and create keep thirteen Providers. createViewModel, reached
 * through MyAdsVMAssistedFactory.create, resolves all of them at call time and places the tab
 * first before delegating to newInstance. Because resolution happens on each call, every view
 * model receives whatever its providers yield at that moment, so unscoped bindings can differ
 * between tabs.
 */
package by.zalrezo.newdesign.myads.ui.ads;

import app.account.AccountInfo;

import analytics.AnalyticsTracker;

import by.zalrezo.core.common.AuthEvents;
import by.zalrezo.myadsapi.repository.advertmodification.AdvertModificationRepository;
import by.zalrezo.newdesign.myads.data.AdvertModificationForLimitsRepository;
import by.zalrezo.newdesign.myads.data.UserAdvertRepository;
import by.zalrezo.newdesign.myads.data.booking.BookingLowAccountBalanceUseCase;
import by.zalrezo.newdesign.myads.ui.ads.domain.GetMultiVasCostUseCase;
import by.zalrezo.newdesign.myads.ui.ads.domain.GetVasPromoInfoUseCase;
import by.zalrezo.newdesign.myads.ui.data.MyAdsTab;
import by.zalrezo.newdesign.myads.ui.data.MyAdsTabsStore;

import dagger.internal.Provider;

import app.mediator.FeatureProvider;

import app.resources.StringProvider;

/**
 * Exposes createViewModel(tab) instead of a no-argument get(), because the tab comes from the
 * caller rather than from a provider.
 */
public final class MyAdsVMProvider {
  public final Provider<UserAdvertRepository> userAdvertRepositoryProvider;

  public final Provider<AdvertModificationRepository> advertModificationRepositoryProvider;

  public final Provider<AdvertModificationForLimitsRepository> advertModificationForLimitsRepositoryProvider;

  public final Provider<GetMultiVasCostUseCase> multiVasCostUseCaseProvider;

  public final Provider<GetVasPromoInfoUseCase> vasPromoInfoUseCaseProvider;

  /**
   * If this provider is backed by BookingLowAccountBalanceUseCaseFactory, each createViewModel
   * call receives a freshly built use case, since that factory's get() constructs one per call.
   */
  public final Provider<BookingLowAccountBalanceUseCase> bookingLowAccountBalanceUseCaseProvider;

  public final Provider<AccountInfo> dataProvider;

  public final Provider<MyAdsTabsStore> tabStateProvider;

  public final Provider<StringProvider> resourceProvider;

  public final Provider<AuthEvents> authEventsProvider;

  public final Provider<FeatureProvider> navigatorProvider;

  public final Provider<AnalyticsTracker> routerProvider;

  public final Provider<ErrorMessageResolver> advertsHandlerProvider;

  public MyAdsVMProvider(Provider<UserAdvertRepository> userAdvertRepositoryProvider,
      Provider<AdvertModificationRepository> advertModificationRepositoryProvider,
      Provider<AdvertModificationForLimitsRepository> advertModificationForLimitsRepositoryProvider,
      Provider<GetMultiVasCostUseCase> multiVasCostUseCaseProvider,
      Provider<GetVasPromoInfoUseCase> vasPromoInfoUseCaseProvider,
      Provider<BookingLowAccountBalanceUseCase> bookingLowAccountBalanceUseCaseProvider,
      Provider<AccountInfo> dataProvider, Provider<MyAdsTabsStore> tabStateProvider,
      Provider<StringProvider> resourceProvider, Provider<AuthEvents> authEventsProvider,
      Provider<FeatureProvider> navigatorProvider, Provider<AnalyticsTracker> routerProvider,
      Provider<ErrorMessageResolver> advertsHandlerProvider) {
    // Storing providers instead of values postpones every lookup until a view model for some tab
    // is requested. Construction therefore stays free of side effects from the dependencies.
    this.userAdvertRepositoryProvider = userAdvertRepositoryProvider;
    this.advertModificationRepositoryProvider = advertModificationRepositoryProvider;
    this.advertModificationForLimitsRepositoryProvider = advertModificationForLimitsRepositoryProvider;
    this.multiVasCostUseCaseProvider = multiVasCostUseCaseProvider;
    this.vasPromoInfoUseCaseProvider = vasPromoInfoUseCaseProvider;
    this.bookingLowAccountBalanceUseCaseProvider = bookingLowAccountBalanceUseCaseProvider;
    this.dataProvider = dataProvider;
    this.tabStateProvider = tabStateProvider;
    this.resourceProvider = resourceProvider;
    this.authEventsProvider = authEventsProvider;
    this.navigatorProvider = navigatorProvider;
    this.routerProvider = routerProvider;
    this.advertsHandlerProvider = advertsHandlerProvider;
  }

  /**
   * Example: calling this for two different tabs resolves all thirteen providers twice and creates
   * two MyAdsVM objects. The two share a dependency only when its provider returned the same
   * instance both times. The tab is not checked for null here and is passed straight through.
   */
  public MyAdsVM createViewModel(MyAdsTab tab) {
    return newInstance(tab, userAdvertRepositoryProvider.get(), advertModificationRepositoryProvider.get(), advertModificationForLimitsRepositoryProvider.get(), multiVasCostUseCaseProvider.get(), vasPromoInfoUseCaseProvider.get(), bookingLowAccountBalanceUseCaseProvider.get(), dataProvider.get(), tabStateProvider.get(), resourceProvider.get(), authEventsProvider.get(), navigatorProvider.get(), routerProvider.get(), advertsHandlerProvider.get());
  }

  /**
   * Static counterpart of the constructor. It stores the thirteen providers unchanged and resolves
   * none of them.
   */
  public static MyAdsVMProvider create(Provider<UserAdvertRepository> userAdvertRepositoryProvider,
      Provider<AdvertModificationRepository> advertModificationRepositoryProvider,
      Provider<AdvertModificationForLimitsRepository> advertModificationForLimitsRepositoryProvider,
      Provider<GetMultiVasCostUseCase> multiVasCostUseCaseProvider,
      Provider<GetVasPromoInfoUseCase> vasPromoInfoUseCaseProvider,
      Provider<BookingLowAccountBalanceUseCase> bookingLowAccountBalanceUseCaseProvider,
      Provider<AccountInfo> dataProvider, Provider<MyAdsTabsStore> tabStateProvider,
      Provider<StringProvider> resourceProvider, Provider<AuthEvents> authEventsProvider,
      Provider<FeatureProvider> navigatorProvider, Provider<AnalyticsTracker> routerProvider,
      Provider<ErrorMessageResolver> advertsHandlerProvider) {
    return new MyAdsVMProvider(userAdvertRepositoryProvider, advertModificationRepositoryProvider, advertModificationForLimitsRepositoryProvider, multiVasCostUseCaseProvider, vasPromoInfoUseCaseProvider, bookingLowAccountBalanceUseCaseProvider, dataProvider, tabStateProvider, resourceProvider, authEventsProvider, navigatorProvider, routerProvider, advertsHandlerProvider);
  }

  /**
   * The positional argument list mirrors the MyAdsVM constructor: the tab first, then the thirteen
   * dependencies in field order. Reordering either side without the other would hand values to the
   * wrong parameters wherever the types allow it.
   */
  public static MyAdsVM newInstance(MyAdsTab tab, UserAdvertRepository userAdvertRepository,
      AdvertModificationRepository advertModificationRepository,
      AdvertModificationForLimitsRepository advertModificationForLimitsRepository,
      GetMultiVasCostUseCase multiVasCostUseCase,
      GetVasPromoInfoUseCase vasPromoInfoUseCase,
      BookingLowAccountBalanceUseCase bookingLowAccountBalanceUseCase, AccountInfo data,
      MyAdsTabsStore tabState, StringProvider resource, AuthEvents authEvents,
      FeatureProvider navigator, AnalyticsTracker router, ErrorMessageResolver advertsHandler) {
    // Every call constructs a new MyAdsVM. Nothing is cached here, so keeping one view model per
    // tab is left to whoever calls the factory.
    return new MyAdsVM(tab, userAdvertRepository, advertModificationRepository, advertModificationForLimitsRepository, multiVasCostUseCase, vasPromoInfoUseCase, bookingLowAccountBalanceUseCase, data, tabState, resource, authEvents, navigator, router, advertsHandler);
  }
}
