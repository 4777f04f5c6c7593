/*
 * Dagger Factory that builds a MenuProfileResolver from a LocaleSource and an AppInfo. create only
 * wraps the two providers. get resolves both providers and passes the values to newInstance.
 * newInstance calls the constructor directly, so callers that already hold both values can use it
 * without providers.
 */
package by.zalrezo.menu.data;

import app.device.LocaleSource;

import by.zalrezo.core.common.AppInfo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MenuDataProviderFactory implements Factory<MenuProfileResolver> {
  public final Provider<LocaleSource> sourceProvider;

  public final Provider<AppInfo> appInfoProvider;

  public MenuDataProviderFactory(Provider<LocaleSource> sourceProvider,
      Provider<AppInfo> appInfoProvider) {
    this.sourceProvider = sourceProvider;
    this.appInfoProvider = appInfoProvider;
  }

  public static MenuDataProviderFactory create(Provider<LocaleSource> sourceProvider,
      Provider<AppInfo> appInfoProvider) {
    return new MenuDataProviderFactory(sourceProvider, appInfoProvider);
  }

  public static MenuProfileResolver newInstance(LocaleSource source, AppInfo appInfo) {
    return new MenuProfileResolver(source, appInfo);
  }

  @Override
  public MenuProfileResolver get() {
    // This factory caches nothing, so every call builds a new resolver.
    return newInstance(sourceProvider.get(), appInfoProvider.get());
  }
}
