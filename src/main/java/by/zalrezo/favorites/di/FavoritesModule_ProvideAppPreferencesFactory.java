/*
 * Supplies AppPreferences by resolving an AppProvider from the stored provider and passing it to
 * FavoritesModule.provideAppPreferences. The constructor and create only store the module and
 * provider. Each get repeats the lookup and the module call, caching nothing.
 */
package by.zalrezo.favorites.di;

import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.prefs.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoritesModule_ProvideAppPreferencesFactory implements Factory<AppPreferences> {
  private final FavoritesModule module;

  private final Provider<AppProvider> appProvider;

  public FavoritesModule_ProvideAppPreferencesFactory(FavoritesModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppPreferences get() {
    return provideInstance(module, appProvider);
  }

  public static AppPreferences provideInstance(FavoritesModule module,
      Provider<AppProvider> appProvider) {
    return proxyProvideAppPreferences(module, appProvider.get());
  }

  public static FavoritesModule_ProvideAppPreferencesFactory create(FavoritesModule module,
      Provider<AppProvider> appProvider) {
    return new FavoritesModule_ProvideAppPreferencesFactory(module, appProvider);
  }

  public static AppPreferences proxyProvideAppPreferences(FavoritesModule instance,
      AppProvider appProvider) {
    // A null returned by the module method is turned into a NullPointerException with this
    // message, so it never reaches dependents.
    return Preconditions.checkNotNull(instance.provideAppPreferences(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
