/*
 * Builds GetMicroDistrictsRepositoryImpl from the same two inputs as the metro station factory: a
 * MapApi and a DispatcherProvider. get() resolves both providers on each call and routes them
 * through newInstance to the constructor, so no instance is cached here.
 */
package by.zalrezo.mapapi.data.repository;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.mapapi.backend.MapApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetMicroDistrictsRepositoryImplFactory implements Factory<GetMicroDistrictsRepositoryImpl> {
  public final Provider<MapApi> mapApi;

  public final Provider<DispatcherProvider> coroutineDispatchers;

  public GetMicroDistrictsRepositoryImplFactory(Provider<MapApi> mapApi,
      Provider<DispatcherProvider> coroutineDispatchers) {
    this.mapApi = mapApi;
    this.coroutineDispatchers = coroutineDispatchers;
  }

  @Override
  public GetMicroDistrictsRepositoryImpl get() {
    return newInstance(mapApi.get(), coroutineDispatchers.get());
  }

  public static GetMicroDistrictsRepositoryImplFactory create(Provider<MapApi> mapApi,
      Provider<DispatcherProvider> coroutineDispatchers) {
    return new GetMicroDistrictsRepositoryImplFactory(mapApi, coroutineDispatchers);
  }

  public static GetMicroDistrictsRepositoryImpl newInstance(MapApi mapApi,
      DispatcherProvider coroutineDispatchers) {
    // newInstance does not touch the providers, so it can build a repository from objects that are
    // already resolved.
    return new GetMicroDistrictsRepositoryImpl(mapApi, coroutineDispatchers);
  }
}
