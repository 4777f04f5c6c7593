/*
 * Produces AppPreferences by handing an AppProvider to the module's provideAppPreferences. Each
 * get resolves the provider and calls the module again, with no caching, and a null result throws
 * NullPointerException with the message shown.
 */
package by.zalrezo.news.di;

import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.prefs.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsFeatureModule_ProvideAppPreferencesFactory implements Factory<AppPreferences> {
  private final NewsFeatureModule module;

  private final Provider<AppProvider> appProvider;

  public NewsFeatureModule_ProvideAppPreferencesFactory(NewsFeatureModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppPreferences get() {
    return provideInstance(module, appProvider);
  }

  public static AppPreferences provideInstance(NewsFeatureModule module,
      Provider<AppProvider> appProvider) {
    return proxyProvideAppPreferences(module, appProvider.get());
  }

  public static NewsFeatureModule_ProvideAppPreferencesFactory create(
      NewsFeatureModule module, Provider<AppProvider> appProvider) {
    return new NewsFeatureModule_ProvideAppPreferencesFactory(module, appProvider);
  }

  /**
   * Static entry point for callers already holding an AppProvider; provideInstance also goes
   * through it, so the null check covers both paths.
   */
  public static AppPreferences proxyProvideAppPreferences(NewsFeatureModule instance,
      AppProvider appProvider) {
    return Preconditions.checkNotNull(instance.provideAppPreferences(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
