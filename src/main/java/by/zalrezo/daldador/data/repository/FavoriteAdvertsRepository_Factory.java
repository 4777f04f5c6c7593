/*
 * Builds a FavoriteAdvertsRepository from a search repository, a favorite-adverts API, Android
 * resources and a dispatchers provider. The factory holds one provider per dependency. Each get
 * reads all four providers at that moment and passes the values to a new repository, so every call
 * returns a fresh instance. newFavoriteAdvertsRepository skips the providers for callers that
 * already hold the four values.
 */
package by.zalrezo.daldador.data.repository;

import android.content.res.Resources;

import by.zalrezo.daldador.backend.FavoriteAdvertsApi;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;
import by.zalrezo.search.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class FavoriteAdvertsRepository_Factory implements Factory<FavoriteAdvertsRepository> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  // Despite its name, this provider supplies the FavoriteAdvertsApi, the second constructor
  // argument.
  private final Provider<FavoriteAdvertsApi> daldaDorApiProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public FavoriteAdvertsRepository_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<FavoriteAdvertsApi> daldaDorApiProvider, Provider<Resources> resourcesProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.daldaDorApiProvider = daldaDorApiProvider;
    this.resourcesProvider = resourcesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public FavoriteAdvertsRepository get() {
    // Providers are resolved here on each call, not when the factory is built.
    return provideInstance(searchRepositoryProvider, daldaDorApiProvider, resourcesProvider, dispatchersProvider);
  }

  public static FavoriteAdvertsRepository provideInstance(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<FavoriteAdvertsApi> daldaDorApiProvider, Provider<Resources> resourcesProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // Java evaluates these arguments left to right. If a provider throws, the repository is not
    // built and the providers after it are never read.
    return new FavoriteAdvertsRepository(searchRepositoryProvider.get(), daldaDorApiProvider.get(), resourcesProvider.get(), dispatchersProvider.get());
  }

  public static FavoriteAdvertsRepository_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<FavoriteAdvertsApi> daldaDorApiProvider, Provider<Resources> resourcesProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // Only stores the providers; none is called until get.
    return new FavoriteAdvertsRepository_Factory(searchRepositoryProvider, daldaDorApiProvider, resourcesProvider, dispatchersProvider);
  }

  public static FavoriteAdvertsRepository newFavoriteAdvertsRepository(
      SearchRepository searchRepository, FavoriteAdvertsApi daldaDorApi, Resources resources,
      DispatchersProvider dispatchersProvider) {
    return new FavoriteAdvertsRepository(searchRepository, daldaDorApi, resources, dispatchersProvider);
  }
}
