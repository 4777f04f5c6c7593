/*
 * Produces GetGeoAdvertsCoordinatesInteractorImpl objects from an AdsRepository, a
 * LocationRepository and a DispatcherProvider. get() resolves the three providers and forwards
 * their values through newInstance to the constructor, so each call creates a new instance.
 * create() is a static shortcut for the constructor.
 */
package by.zalrezo.mapapi.data.interactor;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.mapapi.data.repository.AdsRepository;
import by.zalrezo.mapapi.data.repository.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetGeoAdvertsCoordinatesInteractorFactory implements Factory<GetGeoAdvertsCoordinatesInteractorImpl> {
  /**
   * Holds the AdsRepository provider, despite the name coordinatesRepository.
   */
  public final Provider<AdsRepository> coordinatesRepository;

  /**
   * Holds the LocationRepository provider, despite the name geoAdvertsRepository.
   */
  public final Provider<LocationRepository> geoAdvertsRepository;

  public final Provider<DispatcherProvider> coroutineDispatchers;

  public GetGeoAdvertsCoordinatesInteractorFactory(
      Provider<AdsRepository> coordinatesRepository,
      Provider<LocationRepository> geoAdvertsRepository,
      Provider<DispatcherProvider> coroutineDispatchers) {
    this.coordinatesRepository = coordinatesRepository;
    this.geoAdvertsRepository = geoAdvertsRepository;
    this.coroutineDispatchers = coroutineDispatchers;
  }

  @Override
  public GetGeoAdvertsCoordinatesInteractorImpl get() {
    return newInstance(coordinatesRepository.get(), geoAdvertsRepository.get(), coroutineDispatchers.get());
  }

  public static GetGeoAdvertsCoordinatesInteractorFactory create(
      Provider<AdsRepository> coordinatesRepository,
      Provider<LocationRepository> geoAdvertsRepository,
      Provider<DispatcherProvider> coroutineDispatchers) {
    return new GetGeoAdvertsCoordinatesInteractorFactory(coordinatesRepository, geoAdvertsRepository, coroutineDispatchers);
  }

  public static GetGeoAdvertsCoordinatesInteractorImpl newInstance(
      AdsRepository coordinatesRepository, LocationRepository geoAdvertsRepository,
      DispatcherProvider coroutineDispatchers) {
    // Arguments go in the order the constructor takes them: ads repository, location repository,
    // then dispatchers. The distinct types let the compiler reject a swap.
    return new GetGeoAdvertsCoordinatesInteractorImpl(coordinatesRepository, geoAdvertsRepository, coroutineDispatchers);
  }
}
