/*
 * Creates GeoBoundsRepositoryImpl from a MapApi. get() resolves the single provider on every call
 * and hands the value to newInstance, which builds a new repository each time.
 */
package by.zalrezo.mapapi.data.repository;

import by.zalrezo.mapapi.backend.MapApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GeoBoundsRepositoryImplFactory implements Factory<GeoBoundsRepositoryImpl> {
  public final Provider<MapApi> mapApi;

  public GeoBoundsRepositoryImplFactory(Provider<MapApi> mapApi) {
    // A null provider is stored without a check and only fails when get() dereferences it.
    this.mapApi = mapApi;
  }

  @Override
  public GeoBoundsRepositoryImpl get() {
    return newInstance(mapApi.get());
  }

  public static GeoBoundsRepositoryImplFactory create(Provider<MapApi> mapApi) {
    return new GeoBoundsRepositoryImplFactory(mapApi);
  }

  public static GeoBoundsRepositoryImpl newInstance(MapApi mapApi) {
    return new GeoBoundsRepositoryImpl(mapApi);
  }
}
