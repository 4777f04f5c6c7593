/*
 * Builds MapWidgetItemInteractor objects from a provider of GetGeoAdvertsCoordinatesInteractor.
 * create() wraps the provider, get() resolves it on each call and newInstance() constructs the
 * widget interactor with the resolved coordinates interactor.
 */
package by.zalrezo.re.listing.data.interactor.content;

import by.zalrezo.mapapi.data.interactor.GetGeoAdvertsCoordinatesInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MapWidgetItemInteractor_Factory implements Factory<MapWidgetItemInteractor> {
    public final Provider<GetGeoAdvertsCoordinatesInteractor> geoAdvertsCoordinatesInteractorProvider;

    public MapWidgetItemInteractor_Factory(
            Provider<GetGeoAdvertsCoordinatesInteractor> geoAdvertsCoordinatesInteractorProvider) {
        this.geoAdvertsCoordinatesInteractorProvider = geoAdvertsCoordinatesInteractorProvider;
    }

    @Override
    public MapWidgetItemInteractor get() {
        // No instance is cached, so two get() calls give two widget interactors, sharing a
        // coordinates interactor only if its provider returns the same one.
        return newInstance(geoAdvertsCoordinatesInteractorProvider.get());
    }

    public static MapWidgetItemInteractor_Factory create(
            Provider<GetGeoAdvertsCoordinatesInteractor> geoAdvertsCoordinatesInteractorProvider) {
        return new MapWidgetItemInteractor_Factory(geoAdvertsCoordinatesInteractorProvider);
    }

    public static MapWidgetItemInteractor newInstance(
            GetGeoAdvertsCoordinatesInteractor geoAdvertsCoordinatesInteractor) {
        return new MapWidgetItemInteractor(geoAdvertsCoordinatesInteractor);
    }
}
