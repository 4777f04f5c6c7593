/*
 * Supplies AppPreferences by asking a FavoritesSubscriptionsModule to build them from an
 * AppProvider. get() defers to provideInstance, which resolves the AppProvider from its Provider
 * at call time and passes it to proxyProvideAppPreferences. That method calls the module and
 * rejects a null result. Nothing is cached here, so each get() invokes the module again.
 */
package by.zalrezo.favorites.subscriptions.di;

import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.prefs.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoritesSubscriptionsModule_ProvideAppPreferencesFactory implements Factory<AppPreferences> {
  private final FavoritesSubscriptionsModule module;

  private final Provider<AppProvider> appProvider;

  public FavoritesSubscriptionsModule_ProvideAppPreferencesFactory(FavoritesSubscriptionsModule module,
      Provider<AppProvider> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppPreferences get() {
    return provideInstance(module, appProvider);
  }

  /**
   * The AppProvider is fetched from its Provider on each call, not when the factory is
   * constructed.
   */
  public static AppPreferences provideInstance(FavoritesSubscriptionsModule module,
      Provider<AppProvider> appProvider) {
    return proxyProvideAppPreferences(module, appProvider.get());
  }

  public static FavoritesSubscriptionsModule_ProvideAppPreferencesFactory create(
      FavoritesSubscriptionsModule module, Provider<AppProvider> appProvider) {
    return new FavoritesSubscriptionsModule_ProvideAppPreferencesFactory(module, appProvider);
  }

  /**
   * A null from provideAppPreferences becomes a NullPointerException carrying the given message,
   * so consumers never receive a null AppPreferences.
   */
  public static AppPreferences proxyProvideAppPreferences(FavoritesSubscriptionsModule instance,
      AppProvider appProvider) {
    return Preconditions.checkNotNull(instance.provideAppPreferences(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
