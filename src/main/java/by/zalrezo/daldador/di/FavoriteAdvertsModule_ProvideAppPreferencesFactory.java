/*
 * Supplies AppPreferences by calling FavoriteAdvertsModule.provideAppPreferences with an
 * AppProvider read from its provider on every get. create stores the module and provider without
 * calling either. proxyProvideAppPreferences is the direct path for a caller that already has an
 * AppProvider.
 */
package by.zalrezo.daldador.di;

import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.prefs.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoriteAdvertsModule_ProvideAppPreferencesFactory implements Factory<AppPreferences> {
  private final FavoriteAdvertsModule module;

  private final Provider<AppProvider> appProvider;

  public FavoriteAdvertsModule_ProvideAppPreferencesFactory(FavoriteAdvertsModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppPreferences get() {
    return provideInstance(module, appProvider);
  }

  public static AppPreferences provideInstance(FavoriteAdvertsModule module,
      Provider<AppProvider> appProvider) {
    return proxyProvideAppPreferences(module, appProvider.get());
  }

  public static FavoriteAdvertsModule_ProvideAppPreferencesFactory create(
      FavoriteAdvertsModule module, Provider<AppProvider> appProvider) {
    return new FavoriteAdvertsModule_ProvideAppPreferencesFactory(module, appProvider);
  }

  public static AppPreferences proxyProvideAppPreferences(FavoriteAdvertsModule instance,
      AppProvider appProvider) {
    // If the module returns null, a NullPointerException carrying this message is thrown, so
    // callers never receive null.
    return Preconditions.checkNotNull(instance.provideAppPreferences(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
