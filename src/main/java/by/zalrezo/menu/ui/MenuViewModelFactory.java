/*
 * Dagger Factory that assembles a MenuViewModel from twelve dependencies. These are coroutine
 * dispatchers, the auth subscription, menu items, counters, the online-booking check, promo data,
 * two trackers, preferences, account info, login handling and user info. Each dependency sits
 * behind its own Provider, stored by the constructor or by create. get asks every provider for a
 * value and hands all twelve to newInstance, which calls the MenuViewModel constructor in the same
 * order. Nothing is cached here, so each get builds a separate view model.
 */
package by.zalrezo.menu.ui;

import analytics.AnalyticsTracker;

import app.account.AccountInfo;

import app.di.factory.MenuBarTracker;

import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.counters.data.CountersRepository;
import by.zalrezo.menu.data.MenuItemProvider;
import by.zalrezo.menu.usecase.IsBookingOnlineEnabledUseCase;
import by.zalrezo.promo.data.MenuPromoRepository;
import by.zalrezo.re.auth.login.AuthSubscription;
import by.zalrezo.userinfo.backend.UserInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import auth4.LoginHandler;

public final class MenuViewModelFactory implements Factory<MenuViewModel> {
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<AuthSubscription> authSubscriptionProvider;

  /**
   * Supplies the MenuItemProvider, a type that MenuItemProviderFactory can build.
   */
  public final Provider<MenuItemProvider> menuItemsProvider;

  public final Provider<CountersRepository> countersRepositoryProvider;

  /**
   * Supplies the IsBookingOnlineEnabledUseCase, which IsBookingOnlineEnabledUseCaseFactory can
   * build.
   */
  public final Provider<IsBookingOnlineEnabledUseCase> bookingOnlineUseCaseProvider;

  public final Provider<MenuPromoRepository> promoRepositoryProvider;

  /**
   * Supplies the MenuBarTracker, passed seventh as menuBarTracker.
   */
  public final Provider<MenuBarTracker> coordinatorProvider;

  /**
   * Supplies the AnalyticsTracker, passed eighth as analyticsTracker.
   */
  public final Provider<AnalyticsTracker> resourcesProvider;

  public final Provider<AppPreferences> appPreferencesProvider;

  /**
   * Supplies the AccountInfo, passed tenth as accountInfo.
   */
  public final Provider<AccountInfo> analyticsProvider;

  /**
   * Supplies the LoginHandler, passed eleventh as navigatorApi.
   */
  public final Provider<LoginHandler> navigatorProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  /**
   * The parameter order here and in create must match the fields above. All twelve Provider types
   * differ, so a misplaced provider fails to compile rather than wiring the wrong dependency.
   */
  public MenuViewModelFactory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<AuthSubscription> authSubscriptionProvider,
      Provider<MenuItemProvider> menuItemsProvider,
      Provider<CountersRepository> countersRepositoryProvider,
      Provider<IsBookingOnlineEnabledUseCase> bookingOnlineUseCaseProvider,
      Provider<MenuPromoRepository> promoRepositoryProvider, Provider<MenuBarTracker> coordinatorProvider,
      Provider<AnalyticsTracker> resourcesProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<AccountInfo> analyticsProvider, Provider<LoginHandler> navigatorProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.authSubscriptionProvider = authSubscriptionProvider;
    this.menuItemsProvider = menuItemsProvider;
    this.countersRepositoryProvider = countersRepositoryProvider;
    this.bookingOnlineUseCaseProvider = bookingOnlineUseCaseProvider;
    this.promoRepositoryProvider = promoRepositoryProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  public static MenuViewModelFactory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<AuthSubscription> authSubscriptionProvider,
      Provider<MenuItemProvider> menuItemsProvider,
      Provider<CountersRepository> countersRepositoryProvider,
      Provider<IsBookingOnlineEnabledUseCase> bookingOnlineUseCaseProvider,
      Provider<MenuPromoRepository> promoRepositoryProvider, Provider<MenuBarTracker> coordinatorProvider,
      Provider<AnalyticsTracker> resourcesProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<AccountInfo> analyticsProvider, Provider<LoginHandler> navigatorProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new MenuViewModelFactory(dispatcherProvider, authSubscriptionProvider, menuItemsProvider, countersRepositoryProvider, bookingOnlineUseCaseProvider, promoRepositoryProvider, coordinatorProvider, resourcesProvider, appPreferencesProvider, analyticsProvider, navigatorProvider, userInfoRepositoryProvider);
  }

  /**
   * Callers that already hold all twelve values can use this without providers. It performs no
   * checks before calling the constructor.
   */
  public static MenuViewModel newInstance(DispatcherProvider dispatcherProvider,
      AuthSubscription authSubscription, MenuItemProvider menuItemsProvider,
      CountersRepository countersRepository, IsBookingOnlineEnabledUseCase isBookingOnlineEnabledUseCase,
      MenuPromoRepository promoRepository, MenuBarTracker menuBarTracker,
      AnalyticsTracker analyticsTracker, AppPreferences appPreferences, AccountInfo accountInfo,
      LoginHandler navigatorApi, UserInfoRepository userInfoRepository) {
    return new MenuViewModel(dispatcherProvider, authSubscription, menuItemsProvider, countersRepository, isBookingOnlineEnabledUseCase, promoRepository, menuBarTracker, analyticsTracker, appPreferences, accountInfo, navigatorApi, userInfoRepository);
  }

  @Override
  public MenuViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order.
    // An exception from one provider stops the later ones from being asked.
    return newInstance(dispatcherProvider.get(), authSubscriptionProvider.get(), menuItemsProvider.get(), countersRepositoryProvider.get(), bookingOnlineUseCaseProvider.get(), promoRepositoryProvider.get(), coordinatorProvider.get(), resourcesProvider.get(), appPreferencesProvider.get(), analyticsProvider.get(), navigatorProvider.get(), userInfoRepositoryProvider.get());
  }
}
