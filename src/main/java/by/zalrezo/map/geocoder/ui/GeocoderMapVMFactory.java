/*
 * Builds GeocoderMapVM objects from a geo repository and a suggester repository. The two providers
 * are stored at construction and resolved only inside get, so building the factory creates neither
 * repository. newInstance takes ready values in the same order, with the geo repository first.
 */
package by.zalrezo.map.geocoder.ui;

import by.zalrezo.geo.data.GeoRepository;
import by.zalrezo.geo.data.YandexSuggesterRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GeocoderMapVMFactory implements Factory<GeocoderMapVM> {
    public final Provider<GeoRepository> geoRepositoryProvider;

    public final Provider<YandexSuggesterRepository> suggesterRepositoryProvider;

    public GeocoderMapVMFactory(Provider<GeoRepository> geoRepositoryProvider,
            Provider<YandexSuggesterRepository> suggesterRepositoryProvider) {
        this.geoRepositoryProvider = geoRepositoryProvider;
        this.suggesterRepositoryProvider = suggesterRepositoryProvider;
    }

    public static GeocoderMapVMFactory create(Provider<GeoRepository> geoRepositoryProvider,
            Provider<YandexSuggesterRepository> suggesterRepositoryProvider) {
        return new GeocoderMapVMFactory(geoRepositoryProvider, suggesterRepositoryProvider);
    }

    public static GeocoderMapVM newInstance(GeoRepository geoRepository,
            YandexSuggesterRepository suggesterRepository) {
        return new GeocoderMapVM(geoRepository, suggesterRepository);
    }

    /**
     * Asks both providers again on every call and returns a new view model each time; nothing is
     * cached here.
     */
    @Override
    public GeocoderMapVM get() {
        return newInstance(geoRepositoryProvider.get(), suggesterRepositoryProvider.get());
    }
}
