/*
 * Dagger Factory for MenuItemProvider, which needs account info, the update manager, a
 * StringProvider, AppInfo and a MenuProfileResolver. get takes one value from each of the five
 * stored providers. It hands them to newInstance, which forwards them in the same order to the
 * MenuItemProvider constructor.
 */
package by.zalrezo.menu.data;

import app.account.AccountInfo;

import app.resources.StringProvider;

import by.zalrezo.core.common.AppInfo;
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MenuItemProviderFactory implements Factory<MenuItemProvider> {
  /**
   * Supplies the AccountInfo, passed first as preferences.
   */
  public final Provider<AccountInfo> preferencesProvider;

  public final Provider<ZalrezoAppUpdateManager> updateManagerProvider;

  /**
   * Supplies the StringProvider, passed third to the MenuItemProvider constructor.
   */
  public final Provider<StringProvider> analyticsProvider;

  public final Provider<AppInfo> appInfoProvider;

  public final Provider<MenuProfileResolver> menuDataProvider;

  public MenuItemProviderFactory(Provider<AccountInfo> preferencesProvider,
      Provider<ZalrezoAppUpdateManager> updateManagerProvider, Provider<StringProvider> analyticsProvider,
      Provider<AppInfo> appInfoProvider, Provider<MenuProfileResolver> menuDataProvider) {
    this.preferencesProvider = preferencesProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.appInfoProvider = appInfoProvider;
    this.menuDataProvider = menuDataProvider;
  }

  public static MenuItemProviderFactory create(Provider<AccountInfo> preferencesProvider,
      Provider<ZalrezoAppUpdateManager> updateManagerProvider, Provider<StringProvider> analyticsProvider,
      Provider<AppInfo> appInfoProvider, Provider<MenuProfileResolver> menuDataProvider) {
    return new MenuItemProviderFactory(preferencesProvider, updateManagerProvider, analyticsProvider, appInfoProvider, menuDataProvider);
  }

  /**
   * The argument order mirrors the MenuItemProvider constructor. All five parameter types differ,
   * so the compiler rejects any reordered call instead of silently swapping dependencies.
   */
  public static MenuItemProvider newInstance(AccountInfo preferences,
      ZalrezoAppUpdateManager updateManager, StringProvider analytics, AppInfo appInfo,
      MenuProfileResolver menuData) {
    return new MenuItemProvider(preferences, updateManager, analytics, appInfo, menuData);
  }

  @Override
  public MenuItemProvider get() {
    // Resolves the providers left to right on each call, so every get returns a new
    // MenuItemProvider.
    return newInstance(preferencesProvider.get(), updateManagerProvider.get(), analyticsProvider.get(), appInfoProvider.get(), menuDataProvider.get());
  }
}
