/*
 * Dagger Factory that builds an AppSettingsMenuViewModel from the settings item provider, a
 * LogoutUseCase, a MenuItemTracker and an AnalyticsTracker. get resolves the four stored providers
 * in order and passes the results to newInstance. newInstance calls the view model constructor in
 * that same order. LogoutUseCaseFactory and AppSettingsItemProviderFactory can build the first two
 * inputs.
 */
package by.zalrezo.menu.ui.appsettings;

import analytics.AnalyticsTracker;

import app.di.factory.MenuItemTracker;

import by.zalrezo.menu.data.appsettings.AppSettingsItemProvider;
import by.zalrezo.menu.ui.appsettings.data.usecase.LogoutUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppSettingsMenuViewModelFactory implements Factory<AppSettingsMenuViewModel> {
  public final Provider<AppSettingsItemProvider> appSettingsItemsProvider;

  public final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Supplies the MenuItemTracker, passed third as router.
   */
  public final Provider<MenuItemTracker> routerProvider;

  /**
   * Supplies the AnalyticsTracker, passed fourth as resources.
   */
  public final Provider<AnalyticsTracker> resourcesProvider;

  public AppSettingsMenuViewModelFactory(Provider<AppSettingsItemProvider> appSettingsItemsProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<MenuItemTracker> routerProvider,
      Provider<AnalyticsTracker> resourcesProvider) {
    this.appSettingsItemsProvider = appSettingsItemsProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.routerProvider = routerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static AppSettingsMenuViewModelFactory create(
      Provider<AppSettingsItemProvider> appSettingsItemsProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<MenuItemTracker> routerProvider,
      Provider<AnalyticsTracker> resourcesProvider) {
    return new AppSettingsMenuViewModelFactory(appSettingsItemsProvider, logoutUseCaseProvider, routerProvider, resourcesProvider);
  }

  public static AppSettingsMenuViewModel newInstance(AppSettingsItemProvider appSettingsItemsProvider,
      LogoutUseCase logoutUseCase, MenuItemTracker router, AnalyticsTracker resources) {
    return new AppSettingsMenuViewModel(appSettingsItemsProvider, logoutUseCase, router, resources);
  }

  @Override
  public AppSettingsMenuViewModel get() {
    // No instance is cached, so each call yields a new view model.
    return newInstance(appSettingsItemsProvider.get(), logoutUseCaseProvider.get(), routerProvider.get(), resourcesProvider.get());
  }
}
