/*
 * Builds AppUpdateUseCase objects from providers of an AppNewsProvider, a ZalrezoAppUpdateManager
 * and an AppNewsMapper. get resolves the three providers in that order and passes the values by
 * position to newInstance, which only calls the AppUpdateUseCase constructor. Nothing is cached
 * here, so every get yields a new use case.
 */
package by.zalrezo.appnews.ui.domain;

import app.news4.AppNewsProvider;
import app.mapping.AppNewsMapper;

import by.zalrezo.updatemanager.ZalrezoAppUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppUpdateUseCaseFactory implements Factory<AppUpdateUseCase> {
  public final Provider<AppNewsProvider> configProvider;

  public final Provider<ZalrezoAppUpdateManager> updateManagerProvider;

  /**
   * Holds the AppNewsMapper provider; its value becomes the constructor's third argument, which
   * newInstance names analytics.
   */
  public final Provider<AppNewsMapper> analyticsProvider;

  public AppUpdateUseCaseFactory(Provider<AppNewsProvider> configProvider,
      Provider<ZalrezoAppUpdateManager> updateManagerProvider,
      Provider<AppNewsMapper> analyticsProvider) {
    this.configProvider = configProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static AppUpdateUseCaseFactory create(Provider<AppNewsProvider> configProvider,
      Provider<ZalrezoAppUpdateManager> updateManagerProvider,
      Provider<AppNewsMapper> analyticsProvider) {
    return new AppUpdateUseCaseFactory(configProvider, updateManagerProvider, analyticsProvider);
  }

  public static AppUpdateUseCase newInstance(AppNewsProvider config, ZalrezoAppUpdateManager updateManager,
      AppNewsMapper analytics) {
    return new AppUpdateUseCase(config, updateManager, analytics);
  }

  @Override
  public AppUpdateUseCase get() {
    return newInstance(configProvider.get(), updateManagerProvider.get(), analyticsProvider.get());
  }
}
