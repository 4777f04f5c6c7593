/*
 * Supplies a ViewModel by passing the FavoritesSubscriptionsDependencies from the injected
 * provider to FavoritesModule.provideFavoritesViewModel. get() delegates to provideInstance, which
 * resolves the dependencies and calls proxyProvideFavoritesViewModel. The result is typed as the
 * base ViewModel, and nothing is stored between calls.
 */
package by.zalrezo.favorites.di;

import androidx.lifecycle.ViewModel;
import app.favorites2.FavoritesSubscriptionsDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FavoritesModule_ProvideFavoritesViewModelFactory implements Factory<ViewModel> {
  private final FavoritesModule module;

  /**
   * Resolved on each get() rather than at construction, so building the factory does not require
   * the dependencies.
   */
  private final Provider<FavoritesSubscriptionsDependencies> dependenciesProvider;

  public FavoritesModule_ProvideFavoritesViewModelFactory(FavoritesModule module, Provider<FavoritesSubscriptionsDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public ViewModel get() {
    return provideInstance(module, dependenciesProvider);
  }

  public static ViewModel provideInstance(FavoritesModule module, Provider<FavoritesSubscriptionsDependencies> dependenciesProvider) {
    return proxyProvideFavoritesViewModel(module, dependenciesProvider.get());
  }

  public static FavoritesModule_ProvideFavoritesViewModelFactory create(FavoritesModule module, Provider<FavoritesSubscriptionsDependencies> dependenciesProvider) {
    return new FavoritesModule_ProvideFavoritesViewModelFactory(module, dependenciesProvider);
  }

  public static ViewModel proxyProvideFavoritesViewModel(FavoritesModule instance, FavoritesSubscriptionsDependencies dependencies) {
    // A null view model from the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideFavoritesViewModel(dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
