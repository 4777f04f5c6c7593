/*
 * Builds SplashScreenVM instances from seven providers. They cover app settings, the app update
 * manager, coroutine dispatchers, app news, the splash tracker, logged-in user info and login
 * handling. The constructor and create only store the providers. Each get() resolves all seven in
 * constructor order and passes them to newInstance, so every call yields a separate view model.
 * Several field names differ from the types they supply. The mapping is purely positional,
 * matching each field to the same constructor argument slot.
 */
package by.zalrezo.splash.ui;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.splash.data.AppSettingsRepository;
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager;
import by.zalrezo.userinfo.backend.LoggedUserInfoRepository;

import app.news4.AppNewsProvider;

import auth4.LoginHandler;

import dagger.internal.Factory;
import dagger.internal.Provider;

import analytics.SplashTracker;

public final class SplashScreenVM_Factory implements Factory<SplashScreenVM> {
  public final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public final Provider<ZalrezoAppUpdateManager> appUpdateManagerProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Supplies the AppNewsProvider, the view model's fourth constructor argument.
   */
  public final Provider<AppNewsProvider> analyticsProvider;

  /**
   * Supplies the SplashTracker, the fifth constructor argument.
   */
  public final Provider<SplashTracker> eventSourceProvider;

  public final Provider<LoggedUserInfoRepository> loggedUserInfoRepositoryProvider;

  /**
   * Supplies the LoginHandler, the seventh and last constructor argument.
   */
  public final Provider<LoginHandler> featureFlagsProvider;

  public SplashScreenVM_Factory(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<ZalrezoAppUpdateManager> appUpdateManagerProvider,
      Provider<DispatcherProvider> dispatchersProvider, Provider<AppNewsProvider> analyticsProvider,
      Provider<SplashTracker> eventSourceProvider,
      Provider<LoggedUserInfoRepository> loggedUserInfoRepositoryProvider,
      Provider<LoginHandler> featureFlagsProvider) {
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventSourceProvider = eventSourceProvider;
    this.loggedUserInfoRepositoryProvider = loggedUserInfoRepositoryProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public SplashScreenVM get() {
    // Providers are resolved left to right on every call. If, say, the fourth (app news) throws,
    // the last three are never asked and no SplashScreenVM exists.
    return newInstance(appSettingsRepositoryProvider.get(), appUpdateManagerProvider.get(), dispatchersProvider.get(), analyticsProvider.get(), eventSourceProvider.get(), loggedUserInfoRepositoryProvider.get(), featureFlagsProvider.get());
  }

  public static SplashScreenVM_Factory create(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<ZalrezoAppUpdateManager> appUpdateManagerProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<AppNewsProvider> analyticsProvider,
      Provider<SplashTracker> eventSourceProvider,
      Provider<LoggedUserInfoRepository> loggedUserInfoRepositoryProvider,
      Provider<LoginHandler> featureFlagsProvider) {
    // Stores the providers without resolving them, so no dependency is created until get() runs.
    return new SplashScreenVM_Factory(appSettingsRepositoryProvider, appUpdateManagerProvider, dispatchersProvider, analyticsProvider, eventSourceProvider, loggedUserInfoRepositoryProvider, featureFlagsProvider);
  }

  /**
   * Builds a SplashScreenVM directly from the seven resolved objects, passing them to the
   * constructor in the same order as the parameters.
   */
  public static SplashScreenVM newInstance(AppSettingsRepository appSettingsRepository,
      ZalrezoAppUpdateManager appUpdateManager, DispatcherProvider dispatchers,
      AppNewsProvider appNewsProvider, SplashTracker splashTracker,
      LoggedUserInfoRepository loggedUserInfoRepository, LoginHandler loginHandler) {
    return new SplashScreenVM(appSettingsRepository, appUpdateManager, dispatchers, appNewsProvider, splashTracker, loggedUserInfoRepository, loginHandler);
  }
}
