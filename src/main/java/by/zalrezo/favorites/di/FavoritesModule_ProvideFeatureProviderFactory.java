/*
 * Supplies the favourites FeatureProvider by passing the FavoritesSubscriptionsDependencies from
 * the injected provider to FavoritesModule.provideFeatureProvider. get() goes through
 * provideInstance, which resolves the dependencies, and then through proxyProvideFeatureProvider.
 * Each call repeats both steps because no result is cached.
 */
package by.zalrezo.favorites.di;

import app.favorites2.FavoritesSubscriptionsDependencies;
import app.mediator.FeatureProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavoritesModule_ProvideFeatureProviderFactory implements Factory<FeatureProvider> {
  private final FavoritesModule module;

  /**
   * Called anew by every get(); the constructor only stores it.
   */
  private final Provider<FavoritesSubscriptionsDependencies> dependenciesProvider;

  public FavoritesModule_ProvideFeatureProviderFactory(FavoritesModule module, Provider<FavoritesSubscriptionsDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public FeatureProvider get() {
    return provideInstance(module, dependenciesProvider);
  }

  public static FeatureProvider provideInstance(FavoritesModule module, Provider<FavoritesSubscriptionsDependencies> dependenciesProvider) {
    return proxyProvideFeatureProvider(module, dependenciesProvider.get());
  }

  public static FavoritesModule_ProvideFeatureProviderFactory create(FavoritesModule module, Provider<FavoritesSubscriptionsDependencies> dependenciesProvider) {
    return new FavoritesModule_ProvideFeatureProviderFactory(module, dependenciesProvider);
  }

  public static FeatureProvider proxyProvideFeatureProvider(FavoritesModule instance, FavoritesSubscriptionsDependencies dependencies) {
    // checkNotNull turns a null FeatureProvider from the module into a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideFeatureProvider(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
