/*
 * Supplies GetMetroStationRepositoryImpl from a MapApi and a DispatcherProvider. The providers are
 * kept as given and read only when get() runs. Each call passes fresh results to newInstance, and
 * so to a new repository instance.
 */
package by.zalrezo.mapapi.data.repository;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.mapapi.backend.MapApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetMetroStationRepositoryImplFactory implements Factory<GetMetroStationRepositoryImpl> {
  public final Provider<MapApi> mapApi;

  public final Provider<DispatcherProvider> coroutineDispatchers;

  public GetMetroStationRepositoryImplFactory(Provider<MapApi> mapApi,
      Provider<DispatcherProvider> coroutineDispatchers) {
    this.mapApi = mapApi;
    this.coroutineDispatchers = coroutineDispatchers;
  }

  @Override
  public GetMetroStationRepositoryImpl get() {
    // mapApi is resolved before coroutineDispatchers because Java evaluates arguments left to
    // right.
    return newInstance(mapApi.get(), coroutineDispatchers.get());
  }

  public static GetMetroStationRepositoryImplFactory create(Provider<MapApi> mapApi,
      Provider<DispatcherProvider> coroutineDispatchers) {
    return new GetMetroStationRepositoryImplFactory(mapApi, coroutineDispatchers);
  }

  public static GetMetroStationRepositoryImpl newInstance(MapApi mapApi,
      DispatcherProvider coroutineDispatchers) {
    return new GetMetroStationRepositoryImpl(mapApi, coroutineDispatchers);
  }
}
