/*
 * Supplies FavoritesSubscriptionsDependencies by passing an AppProvider from the injected provider
 * to FavoritesModule.provideFavoritesDependencies. get() runs provideInstance, which fetches the
 * AppProvider and calls proxyProvideFavoritesDependencies for the module call and the null check.
 * No value is cached, so each get() repeats the lookup.
 */
package by.zalrezo.favorites.di;

import app.favorites2.FavoritesSubscriptionsDependencies;
import by.zalrezo.re.core.app.AppProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavoritesModule_ProvideFavoritesDependenciesFactory implements Factory<FavoritesSubscriptionsDependencies> {
  private final FavoritesModule module;

  /**
   * Only stored here; every get() calls it afresh.
   */
  private final Provider<AppProvider> appProviderProvider;

  public FavoritesModule_ProvideFavoritesDependenciesFactory(FavoritesModule module, Provider<AppProvider> appProviderProvider) {
    this.module = module;
    this.appProviderProvider = appProviderProvider;
  }

  @Override
  public FavoritesSubscriptionsDependencies get() {
    return provideInstance(module, appProviderProvider);
  }

  public static FavoritesSubscriptionsDependencies provideInstance(FavoritesModule module, Provider<AppProvider> appProviderProvider) {
    return proxyProvideFavoritesDependencies(module, appProviderProvider.get());
  }

  public static FavoritesModule_ProvideFavoritesDependenciesFactory create(FavoritesModule module, Provider<AppProvider> appProviderProvider) {
    return new FavoritesModule_ProvideFavoritesDependenciesFactory(module, appProviderProvider);
  }

  public static FavoritesSubscriptionsDependencies proxyProvideFavoritesDependencies(FavoritesModule instance, AppProvider appProvider) {
    // A null from provideFavoritesDependencies throws NullPointerException with this message
    // rather than entering the graph.
    return Preconditions.checkNotNull(instance.provideFavoritesDependencies(appProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
