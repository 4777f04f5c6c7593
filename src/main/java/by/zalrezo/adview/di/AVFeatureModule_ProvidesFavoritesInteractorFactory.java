/*
 * Supplies a FavoriteAdvertInteractor for injection by resolving a FavoritesRepository and the
 * feature's AdViewDependencies and passing them to AVFeatureModule.providesFavoritesInteractor.
 * get() delegates to provideInstance, which resolves both providers, and then to
 * proxyProvidesFavoritesInteractor, which makes the call and refuses a null result. Each get()
 * repeats the whole chain, with no instance kept between calls.
 */
package by.zalrezo.adview.di;

import by.zalrezo.adview.data.interactor.FavoriteAdvertInteractor;
import by.zalrezo.favorites.backend.FavoritesRepository;

import adview.injection.AdViewDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AVFeatureModule_ProvidesFavoritesInteractorFactory
    implements Factory<FavoriteAdvertInteractor>
{
  private final AVFeatureModule module;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  /**
   * Resolved second on every get(), after the repository provider; if the repository provider
   * throws, this one is not reached.
   */
  private final Provider<AdViewDependencies> dependenciesProvider;

  public AVFeatureModule_ProvidesFavoritesInteractorFactory(AVFeatureModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<AdViewDependencies> dependenciesProvider) {
    this.module = module;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public FavoriteAdvertInteractor get() {
    return provideInstance(module, favoritesRepositoryProvider, dependenciesProvider);
  }

  public static FavoriteAdvertInteractor provideInstance(AVFeatureModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<AdViewDependencies> dependenciesProvider) {
    return proxyProvidesFavoritesInteractor(module, favoritesRepositoryProvider.get(), dependenciesProvider.get());
  }

  /**
   * Equivalent to the constructor; it resolves neither provider, so creating the factory only
   * stores references.
   */
  public static AVFeatureModule_ProvidesFavoritesInteractorFactory create(AVFeatureModule module,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<AdViewDependencies> dependenciesProvider) {
    return new AVFeatureModule_ProvidesFavoritesInteractorFactory(module, favoritesRepositoryProvider, dependenciesProvider);
  }

  public static FavoriteAdvertInteractor proxyProvidesFavoritesInteractor(AVFeatureModule instance,
      FavoritesRepository favoritesRepository, AdViewDependencies dependencies) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesFavoritesInteractor(favoritesRepository, dependencies), "Cannot return null from a non-@Nullable @Provides method");
  }
}
