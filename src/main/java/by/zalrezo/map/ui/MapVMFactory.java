/*
 * Builds MapVM objects from fourteen providers. These cover the advert, location, station and
 * micro-district box repositories, dispatchers, locale, strings, filters, analytics, map data, the
 * location provider, favorites, the booking filter store and the booking filter holder. The
 * constructor and create only keep the providers; get resolves all fourteen and passes them
 * through newInstance to MapVM. The argument order is fixed and repeated in the constructor,
 * create, newInstance and get, so adding or moving a dependency means editing all four together.
 */
package by.zalrezo.map.ui;

import app.device.LocaleSource;
import app.resources.StringProvider;
import app.storage4.MutableValueHolder;

import location.BaseLocationProvider;

import analytics.AnalyticsTracker;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.filter.Filters;
import by.zalrezo.local.storage.core.models.BookingFilterContent;
import by.zalrezo.map.data.BookingFilterStore;
import by.zalrezo.map.data.MapDataSource;
import by.zalrezo.mapapi.data.repository.AdsRepository;
import by.zalrezo.mapapi.data.repository.LocationRepository;
import by.zalrezo.mapapi.data.repository.MicroDistrictGeoBoxRepository;
import by.zalrezo.mapapi.data.repository.StationGeoBoxRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MapVMFactory implements Factory<MapVM> {
    public final Provider<AnalyticsTracker> analyticsProvider;

    public final Provider<BookingFilterStore> bookingFilterStoreProvider;

    /**
     * MapVM receives this holder directly as its last argument. It sits alongside the
     * BookingFilterStore, which BookingFilterStoreFactory builds from a holder of the same type.
     */
    public final Provider<MutableValueHolder<BookingFilterContent>> bookingFilterStreamProvider;

    public final Provider<DispatcherProvider> dispatchersProvider;

    public final Provider<AdsRepository> mapAdvertsRepositoryProvider;

    public final Provider<MapDataSource> mapDataSourceProvider;

    /**
     * Holds a StationGeoBoxRepository, passed as MapVM's third argument.
     */
    public final Provider<StationGeoBoxRepository> mapGeoRepositoryProvider;

    /**
     * Holds a LocationRepository, passed as MapVM's second argument.
     */
    public final Provider<LocationRepository> mapSearchRepositoryProvider;

    /**
     * Holds a MicroDistrictGeoBoxRepository, passed as MapVM's fourth argument.
     */
    public final Provider<MicroDistrictGeoBoxRepository> mapSectionRepositoryProvider;

    /**
     * Holds a StringProvider, not an event tracker; it becomes MapVM's seventh argument.
     */
    public final Provider<StringProvider> eventTrackerProvider;

    public final Provider<Filters> filtersProvider;

    public final Provider<FavoritesRepository> favoritesRepositoryProvider;

    /**
     * Holds a LocaleSource, passed as MapVM's sixth argument.
     */
    public final Provider<LocaleSource> storageProvider;

    /**
     * Holds a BaseLocationProvider, passed as MapVM's eleventh argument.
     */
    public final Provider<BaseLocationProvider> settingsProvider;

    /**
     * Parameters arrive in MapVM's argument order, which differs from the field order above. Each
     * one is only stored and never called, so no dependency is created here.
     */
    public MapVMFactory(Provider<AdsRepository> mapAdvertsRepositoryProvider,
            Provider<LocationRepository> mapSearchRepositoryProvider,
            Provider<StationGeoBoxRepository> mapGeoRepositoryProvider,
            Provider<MicroDistrictGeoBoxRepository> mapSectionRepositoryProvider,
            Provider<DispatcherProvider> dispatchersProvider, Provider<LocaleSource> storageProvider,
            Provider<StringProvider> eventTrackerProvider, Provider<Filters> filtersProvider,
            Provider<AnalyticsTracker> analyticsProvider, Provider<MapDataSource> mapDataSourceProvider,
            Provider<BaseLocationProvider> settingsProvider,
            Provider<FavoritesRepository> favoritesRepositoryProvider,
            Provider<BookingFilterStore> bookingFilterStoreProvider,
            Provider<MutableValueHolder<BookingFilterContent>> bookingFilterStreamProvider) {
        this.mapAdvertsRepositoryProvider = mapAdvertsRepositoryProvider;
        this.mapSearchRepositoryProvider = mapSearchRepositoryProvider;
        this.mapGeoRepositoryProvider = mapGeoRepositoryProvider;
        this.mapSectionRepositoryProvider = mapSectionRepositoryProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.storageProvider = storageProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.filtersProvider = filtersProvider;
        this.analyticsProvider = analyticsProvider;
        this.mapDataSourceProvider = mapDataSourceProvider;
        this.settingsProvider = settingsProvider;
        this.favoritesRepositoryProvider = favoritesRepositoryProvider;
        this.bookingFilterStoreProvider = bookingFilterStoreProvider;
        this.bookingFilterStreamProvider = bookingFilterStreamProvider;
    }

    /**
     * Static entry point equivalent to the constructor, with the identical fourteen-parameter
     * order.
     */
    public static MapVMFactory create(Provider<AdsRepository> mapAdvertsRepositoryProvider,
            Provider<LocationRepository> mapSearchRepositoryProvider,
            Provider<StationGeoBoxRepository> mapGeoRepositoryProvider,
            Provider<MicroDistrictGeoBoxRepository> mapSectionRepositoryProvider,
            Provider<DispatcherProvider> dispatchersProvider, Provider<LocaleSource> storageProvider,
            Provider<StringProvider> eventTrackerProvider, Provider<Filters> filtersProvider,
            Provider<AnalyticsTracker> analyticsProvider, Provider<MapDataSource> mapDataSourceProvider,
            Provider<BaseLocationProvider> settingsProvider,
            Provider<FavoritesRepository> favoritesRepositoryProvider,
            Provider<BookingFilterStore> bookingFilterStoreProvider,
            Provider<MutableValueHolder<BookingFilterContent>> bookingFilterStreamProvider) {
        return new MapVMFactory(mapAdvertsRepositoryProvider, mapSearchRepositoryProvider, mapGeoRepositoryProvider, mapSectionRepositoryProvider, dispatchersProvider, storageProvider, eventTrackerProvider, filtersProvider, analyticsProvider, mapDataSourceProvider, settingsProvider, favoritesRepositoryProvider, bookingFilterStoreProvider, bookingFilterStreamProvider);
    }

    /**
     * Direct path for callers that already hold the fourteen values; it only forwards them, in
     * this order, to MapVM's constructor.
     */
    public static MapVM newInstance(AdsRepository mapAdvertsRepository,
            LocationRepository mapSearchRepository, StationGeoBoxRepository mapGeoRepository,
            MicroDistrictGeoBoxRepository mapSectionRepository, DispatcherProvider dispatchers,
            LocaleSource storage, StringProvider eventTracker, Filters filters,
            AnalyticsTracker analytics, MapDataSource mapDataSource, BaseLocationProvider settings,
            FavoritesRepository favoritesRepository, BookingFilterStore bookingFilterStore,
            MutableValueHolder<BookingFilterContent> bookingFilterStream) {
        return new MapVM(mapAdvertsRepository, mapSearchRepository, mapGeoRepository, mapSectionRepository, dispatchers, storage, eventTracker, filters, analytics, mapDataSource, settings, favoritesRepository, bookingFilterStore, bookingFilterStream);
    }

    /**
     * Calls every provider once per invocation, left to right in argument order, and returns a new
     * MapVM each time. Whether parts are shared between view models depends on each provider's own
     * scoping. If any provider throws, no MapVM is built and the exception reaches the caller.
     */
    @Override
    public MapVM get() {
        return newInstance(mapAdvertsRepositoryProvider.get(), mapSearchRepositoryProvider.get(), mapGeoRepositoryProvider.get(), mapSectionRepositoryProvider.get(), dispatchersProvider.get(), storageProvider.get(), eventTrackerProvider.get(), filtersProvider.get(), analyticsProvider.get(), mapDataSourceProvider.get(), settingsProvider.get(), favoritesRepositoryProvider.get(), bookingFilterStoreProvider.get(), bookingFilterStreamProvider.get());
    }
}
