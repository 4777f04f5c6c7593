/*
 * Builds the object graph for the map feature: newFactory returns a factory whose create wraps a
 * MapFeatureDependencies in a ComponentImpl. The component turns each dependency getter into a
 * small provider class and chains them through factories into providers for MapVM, AdvertsVM and
 * GeocoderMapVM. Its two initialize methods must run in order, because the second reads fields the
 * first sets. Binding a MapFragment or GeocoderMapActivity pushes a fresh
 * ViewModelProvider.Factory and several dependencies straight into the target through injector
 * helpers, with each value read from dependencies checked for null when it is read.
 */
package map;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import auth4.LoginHandler;
import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository;
import by.zalrezo.advertsapi.mappers.AdvertItemsSource;
import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.core.common.AuthEvents;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.favorites.usecase.FavoriteAnalyticsUseCase;
import by.zalrezo.filter.Filters;
import by.zalrezo.filter.SearchParamsBuilder;
import by.zalrezo.geo.data.GeoRepository;
import by.zalrezo.geo.data.SuggestSessionFactory;
import by.zalrezo.geo.data.YandexSuggesterRepository;
import by.zalrezo.local.storage.core.models.BookingFilterContent;
import by.zalrezo.map.data.AdvertsInteractor;
import by.zalrezo.map.data.AdvertsInteractorFactory;
import by.zalrezo.map.data.BookingFilterStore;
import by.zalrezo.map.data.MapDataFactory;
import by.zalrezo.map.geocoder.ui.GeocoderMapActivity;
import by.zalrezo.map.geocoder.ui.GeocoderMapActivityInjector;
import by.zalrezo.map.geocoder.ui.GeocoderMapVM;
import by.zalrezo.map.geocoder.ui.GeocoderMapVMFactory;
import by.zalrezo.map.ui.MapFragment;
import by.zalrezo.map.ui.MapFragmentInjector;
import by.zalrezo.map.ui.MapVM;
import by.zalrezo.map.ui.MapVMFactory;
import by.zalrezo.map.ui.adverts.AdvertsVM;
import by.zalrezo.map.ui.adverts.AdvertsVMFactory;
import by.zalrezo.map.ui.adverts.domain.AdvertFavoritesUpdater;
import by.zalrezo.map.ui.adverts.domain.LoadMapAdvertsInteractor;
import by.zalrezo.map.ui.adverts.domain.LoadMapAdvertsInteractorFactory;
import by.zalrezo.map.ui.adverts.domain.BrameVexAnalytics;
import by.zalrezo.map.ui.adverts.domain.MapAdvertsFilterFactory;
import by.zalrezo.map.ui.adverts.domain.MapAdvertsSourceFactory;
import by.zalrezo.map.ui.adverts.domain.ObserveAdvertEventsUseCase;
import by.zalrezo.map.ui.adverts.domain.ObserveAdvertEventsUseCaseFactory;
import by.zalrezo.map.ui.widget.MapSectionWidgetImpl;
import by.zalrezo.mapapi.data.repository.AdsRepository;
import by.zalrezo.mapapi.data.repository.LocationRepository;
import by.zalrezo.mapapi.data.repository.MicroDistrictGeoBoxRepository;
import by.zalrezo.mapapi.data.repository.StationGeoBoxRepository;
import by.zalrezo.search.SearchRepository;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import app.device.LocaleSource;
import javax.inject.Provider;
import location.BaseLocationProvider;
import analytics.firebase.AnalyticsLogger;
import preferences.AppPreferencesCheck;
import preferences.PreferenceStoreFactory;
import app.resources.StringProvider;
import app.di.source.BraviMex;
import app.di.source.SourceProvider;
import app.storage4.MutableValueHolder;

import java.util.Map;

public final class MapComponents {

    /**
     * Each call returns a new factory that holds no state; all state lives in the ComponentImpl
     * that create builds.
     */
    public static MapViewBinder.MapViewBinderFactory newFactory() {
        return new ComponentFactoryImpl();
    }

    public static final class ComponentFactoryImpl implements MapViewBinder.MapViewBinderFactory {
        @Override
        public MapViewBinder create(MapFeatureDependencies dependencies) {
            // A null dependencies object fails here with a NullPointerException, before any
            // provider captures it. Without this check, every nested provider would hold null and
            // fail only on its first get().
            Preconditions.checkNotNull(dependencies);
            // Each component gets its own ViewModelFactoryProvider, kept as module for every later
            // viewModelFactory call.
            return new ComponentImpl(new ViewModelFactoryProvider(), dependencies);
        }
    }

    /**
     * The provider fields are not final: the two initialize methods fill them during construction,
     * and viewModelProviders reads them afterwards.
     */
    public static final class ComponentImpl implements MapViewBinder {
        /**
         * The nested providers and the inject methods read from this object only at get() or
         * injection time, never during construction.
         */
        public final MapFeatureDependencies dependencies;

        /**
         * viewModelFactory hands it, together with the provider map, to
         * MapViewModelFactoryProvider.
         */
        public final ViewModelFactoryProvider module;

        /**
         * Yields AdsRepository and is the first argument to MapVMFactory.create.
         */
        public dagger.internal.Provider<AdsRepository> mapRepositoryProvider;

        /**
         * Yields LocationRepository, and only MapVMFactory consumes it.
         */
        public dagger.internal.Provider<LocationRepository> mapSearchRepositoryProvider;

        /**
         * Yields StationGeoBoxRepository, and only MapVMFactory consumes it.
         */
        public dagger.internal.Provider<StationGeoBoxRepository> mapDataRepositoryProvider;

        /**
         * Yields MicroDistrictGeoBoxRepository, and only MapVMFactory consumes it.
         */
        public dagger.internal.Provider<MicroDistrictGeoBoxRepository> mapDataSourceProvider;

        /**
         * Yields DispatcherProvider and is shared by four factories: MapVMFactory,
         * AdvertsInteractorFactory, LoadMapAdvertsInteractorFactory and
         * YandexSuggesterRepository_Factory.
         */
        public dagger.internal.Provider<DispatcherProvider> coroutineDispatcherProvider;

        /**
         * Yields LocaleSource, and only MapVMFactory consumes it.
         */
        public dagger.internal.Provider<LocaleSource> connectivityProvider;

        /**
         * Yields StringProvider, and only MapVMFactory consumes it.
         */
        public dagger.internal.Provider<StringProvider> userSessionProvider;

        /**
         * Feeds three factories: MapVMFactory, MapAdvertsFilterFactory and
         * LoadMapAdvertsInteractorFactory.
         */
        public dagger.internal.Provider<Filters> filtersProvider;

        /**
         * Yields AnalyticsTracker and feeds MapVMFactory and MapAdvertsFilterFactory.
         */
        public dagger.internal.Provider<AnalyticsTracker> settingsProvider;

        /**
         * Yields BaseLocationProvider for MapVMFactory. The geocoder activity reads the same
         * getter directly at injection instead of going through this provider.
         */
        public dagger.internal.Provider<BaseLocationProvider> bookingInfoProvider;

        /**
         * Feeds MapVMFactory and, from the second initialize method,
         * ObserveAdvertEventsUseCaseFactory.
         */
        public dagger.internal.Provider<FavoritesRepository> favoritesRepositoryProvider;

        /**
         * Feeds three consumers: BookingFilterStoreFactory, MapVMFactory directly, and
         * BookingFilterContentFactory. All of them therefore draw on whatever holder
         * getBookingFilterContentHolder returns.
         */
        public dagger.internal.Provider<MutableValueHolder<BookingFilterContent>> bookingFilterContentProvider;

        /**
         * Yields a BookingFilterStore built over bookingFilterContentProvider. MapVM receives both
         * this store and the raw holder provider.
         */
        public dagger.internal.Provider<BookingFilterStore> mapAdvertsRepositoryProvider;

        /**
         * Registered in viewModelProviders under MapVM.class.
         */
        public dagger.internal.Provider<MapVM> mapViewModelProvider;

        /**
         * Yields LoginHandler and is the first argument to AdvertsVMFactory.create.
         */
        public dagger.internal.Provider<LoginHandler> mapSettingsProvider;

        /**
         * Yields the AnalyticsLogger returned by getFirebaseAnalytics, and is the source that
         * SourceProvider wraps for BraviMex.
         */
        public dagger.internal.Provider<AnalyticsLogger> mapCacheProvider;

        /**
         * A separate BraviMex is made by createMapHelper for MapFragment, so the fragment and this
         * provider do not share an instance.
         */
        public dagger.internal.Provider<BraviMex> mapMarkerFactoryProvider;

        /**
         * Yields BrameVexAnalytics, built by MapAdvertsFilterFactory, and is the second argument
         * to AdvertsVMFactory.
         */
        public dagger.internal.Provider<BrameVexAnalytics> loadAdvertsUseCaseProvider;

        public dagger.internal.Provider<SearchRepository> searchProvider;

        /**
         * Yields AdvertItemsSource from getAdvertMapper, and feeds AdvertsInteractorFactory
         * alongside searchProvider.
         */
        public dagger.internal.Provider<AdvertItemsSource> advertsMapperProvider;

        public dagger.internal.Provider<AdvertsInteractor> advertsInteractorProvider;

        /**
         * This is the only provider wrapped in DoubleCheck, so every get() after the first returns
         * the same SearchParamsBuilder.
         */
        public dagger.internal.Provider<SearchParamsBuilder> filterRepositoryProvider;

        public dagger.internal.Provider<LoadMapAdvertsInteractor> loadMapAdvertsInteractorProvider;

        /**
         * Assigned in the first initialize method but read only by the second, through
         * ObserveAdvertEventsUseCaseFactory.
         */
        public dagger.internal.Provider<AdvertsHistoryRepository> advertsHistoryRepositoryProvider;

        public dagger.internal.Provider<AuthEvents> authEventsProvider;

        public dagger.internal.Provider<ObserveAdvertEventsUseCase> observeAdvertEventsUseCaseProvider;

        public dagger.internal.Provider<FavoriteAnalyticsUseCase> favoritesUseCaseProvider;

        /**
         * This is the head of a three-step chain: AppPreferences, then AppPreferencesCheck, then
         * AdvertFavoritesUpdater.
         */
        public dagger.internal.Provider<AppPreferences> appPreferencesProvider;

        public dagger.internal.Provider<AppPreferencesCheck> preferenceStoreProvider;

        public dagger.internal.Provider<AdvertFavoritesUpdater> mapAdvertsFilterProvider;

        /**
         * Registered in viewModelProviders under AdvertsVM.class.
         */
        public dagger.internal.Provider<AdvertsVM> advertsVMProvider;

        public dagger.internal.Provider<GeoRepository> geoRepositoryProvider;

        public dagger.internal.Provider<SuggestSessionFactory> geoDataSourceProvider;

        /**
         * Built from geoDataSourceProvider and coroutineDispatcherProvider, then passed to
         * GeocoderMapVMFactory.
         */
        public dagger.internal.Provider<YandexSuggesterRepository> yandexSuggesterRepositoryProvider;

        /**
         * Registered in viewModelProviders under GeocoderMapVM.class.
         */
        public dagger.internal.Provider<GeocoderMapVM> geocoderMapVMProvider;

        public final ComponentImpl self = this;

        public ComponentImpl(ViewModelFactoryProvider module, MapFeatureDependencies dependencies) {

            this.dependencies = dependencies;
            this.module = module;

            // Must run before the second call: initializeSecondProviders reads seven fields set
            // here, such as authEventsProvider and loadMapAdvertsInteractorProvider. Swapping the
            // two calls would hand null providers to the factories.
            initializeFirstProviders(module, dependencies);
            // Runs last, so that every field it reads has already been assigned.
            initializeSecondProviders(module, dependencies);
        }

        /**
         * Each factory call sits below the assignments of every field it takes. The reason is that
         * Java passes a field's current value at the call, not the value it holds later.
         */
        public final void initializeFirstProviders(final ViewModelFactoryProvider module,
                                                   final MapFeatureDependencies dependencies) {
            // The plain wrappers only capture dependencies and call no getter yet, so a getter
            // returning null surfaces on the first get(), not here.
            mapRepositoryProvider = new MapRepositoryProvider(dependencies);
            mapSearchRepositoryProvider = new MapApiProvider(dependencies);
            mapDataRepositoryProvider = new MapDataRepositoryProvider(dependencies);
            mapDataSourceProvider = new MapDataSourceProvider(dependencies);
            coroutineDispatcherProvider = new CoroutineDispatcherProvider(dependencies);
            connectivityProvider = new ConnectivityProvider(dependencies);
            userSessionProvider = new UserSessionProvider(dependencies);
            filtersProvider = new FiltersProvider(dependencies);
            settingsProvider = new SettingsProvider(dependencies);
            bookingInfoProvider = new BookingInfoProvider(dependencies);
            favoritesRepositoryProvider = new FavoritesRepositoryProvider(dependencies);
            bookingFilterContentProvider = new BookingFilterContentProvider(dependencies);
            // Needs bookingFilterContentProvider, which is assigned on the line above.
            mapAdvertsRepositoryProvider = by.zalrezo.map.data.BookingFilterStoreFactory.create(bookingFilterContentProvider);
            // Takes thirteen provider fields plus one MapDataFactory instance. All thirteen are
            // assigned above, so moving this line higher would pass nulls.
            mapViewModelProvider = MapVMFactory.create(mapRepositoryProvider, mapSearchRepositoryProvider, mapDataRepositoryProvider, mapDataSourceProvider, coroutineDispatcherProvider, connectivityProvider, userSessionProvider, filtersProvider, settingsProvider, MapDataFactory.create(), bookingInfoProvider, favoritesRepositoryProvider, mapAdvertsRepositoryProvider, bookingFilterContentProvider);
            mapSettingsProvider = new MapSettingsProvider(dependencies);
            mapCacheProvider = new MapCacheProvider(dependencies);
            // Must follow mapCacheProvider, because SourceProvider wraps that provider to yield
            // BraviMex.
            mapMarkerFactoryProvider = SourceProvider.create(mapCacheProvider);
            // Needs the settings, BraviMex and filters providers, all of which are assigned above.
            loadAdvertsUseCaseProvider = MapAdvertsFilterFactory.create(settingsProvider, mapMarkerFactoryProvider, filtersProvider);
            searchProvider = new SearchProvider(dependencies);
            advertsMapperProvider = new AdvertsMapperProvider(dependencies);
            // Combines the search, mapper and dispatcher providers, so it must come after all
            // three.
            advertsInteractorProvider = AdvertsInteractorFactory.create(searchProvider, advertsMapperProvider, coroutineDispatcherProvider);
            // This provider is wrapped by DoubleCheck.provider, unlike its neighbours; the shared
            // holder is the same bookingFilterContentProvider used by the map view model.
            filterRepositoryProvider = dagger.internal.DoubleCheck.provider(by.zalrezo.filter.BookingFilterContentFactory.create(bookingFilterContentProvider));
            // Receives the DoubleCheck-wrapped provider. Any get() on it, from here or elsewhere,
            // returns the SearchParamsBuilder cached on the first call.
            loadMapAdvertsInteractorProvider = LoadMapAdvertsInteractorFactory.create(advertsInteractorProvider, filterRepositoryProvider, filtersProvider, coroutineDispatcherProvider);
            advertsHistoryRepositoryProvider = new AdvertsHistoryRepositoryProvider(dependencies);
            // Set here only to be read by ObserveAdvertEventsUseCaseFactory in
            // initializeSecondProviders.
            authEventsProvider = new AuthEventsProvider(dependencies);
        }

        /**
         * Assumes initializeFirstProviders has already run, because most factory calls here read
         * its fields.
         */
        public final void initializeSecondProviders(final ViewModelFactoryProvider module,
                                                    final MapFeatureDependencies dependencies) {
            // Uses three providers, all taken from the first method.
            observeAdvertEventsUseCaseProvider = ObserveAdvertEventsUseCaseFactory.create(advertsHistoryRepositoryProvider, favoritesRepositoryProvider, authEventsProvider);
            favoritesUseCaseProvider = new FavoritesUseCaseProvider(dependencies);
            appPreferencesProvider = new AppPreferencesProvider(dependencies);
            preferenceStoreProvider = PreferenceStoreFactory.create(appPreferencesProvider);
            // Must follow preferenceStoreProvider, whose AppPreferencesCheck provider it wraps.
            mapAdvertsFilterProvider = MapAdvertsSourceFactory.create(preferenceStoreProvider);
            advertsVMProvider = AdvertsVMFactory.create(mapSettingsProvider, loadAdvertsUseCaseProvider, loadMapAdvertsInteractorProvider, observeAdvertEventsUseCaseProvider, favoritesUseCaseProvider, mapAdvertsFilterProvider);
            geoRepositoryProvider = new GeoRepositoryProvider(dependencies);
            geoDataSourceProvider = new GeoDataSourceProvider(dependencies);
            // Reuses the dispatcher provider that the first method set.
            yandexSuggesterRepositoryProvider = by.zalrezo.geo.data.YandexSuggesterRepository_Factory.create(geoDataSourceProvider, coroutineDispatcherProvider);
            geocoderMapVMProvider = GeocoderMapVMFactory.create(geoRepositoryProvider, yandexSuggesterRepositoryProvider);
        }

        @Override
        public void bindSectionWidget(MapSectionWidgetImpl mapSectionWidgetImpl) {
        }

        @Override
        public void bindMapFragment(MapFragment fragment) {
            // The injected fragment returned by the helper is discarded, because injection works
            // on the passed instance in place.
            injectMapFragmentMembers(fragment);
        }

        @Override
        public void bindGeocoderActivity(GeocoderMapActivity activity) {
            injectGeocoderMapActivityMembers(activity);
        }

        /**
         * Builds a new ViewModelProvider.Factory, then reads getBaseLocationProvider and
         * provideService at this moment. A null from either throws after the earlier injections
         * have already happened.
         */
        public final GeocoderMapActivity injectGeocoderMapActivityMembers(
                GeocoderMapActivity instance) {
            GeocoderMapActivityInjector.injectViewModelFactory(instance, viewModelFactory());
            // This is the same getter that bookingInfoProvider wraps, but it is read directly here
            // rather than through that provider.
            GeocoderMapActivityInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(dependencies.getBaseLocationProvider()));

            // provideService is also what MapFragment receives as its router.
            GeocoderMapActivityInjector.injectSuggestions(instance, Preconditions.checkNotNullFromComponent(dependencies.provideService()));
            return instance;
        }

        /**
         * Makes five injections in a fixed order. A null from a later getter throws after the
         * earlier fields have already been set.
         */
        public final MapFragment injectMapFragmentMembers(MapFragment instance) {
            MapFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
            MapFragmentInjector.injectEventBus(instance, Preconditions.checkNotNullFromComponent(dependencies.getDependencies()));
            // createMapHelper builds a new BraviMex on every injection.
            MapFragmentInjector.injectAnalytics(instance, createMapHelper());
            // Reads getAppPreferences, the same getter that AppPreferencesProvider wraps for the
            // AdvertsVM chain.
            MapFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(dependencies.getAppPreferences()));

            MapFragmentInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(dependencies.provideService()));
            return instance;
        }

        /**
         * Builds a new three-entry map on every call. The map is new each time, but its entries
         * point at the shared provider fields. The raw casts widen each typed provider to the
         * map's Provider<ViewModel> value type. The class key decides which provider answers, so
         * AdvertsVM.class reaches advertsVMProvider.
         */
        public final Map<Class<? extends ViewModel>, Provider<ViewModel>>
        viewModelProviders() {
            return
                    MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3)
                            .put(MapVM.class, (Provider) mapViewModelProvider).put(AdvertsVM.class, (Provider) advertsVMProvider)
                            .put(GeocoderMapVM.class, (Provider) geocoderMapVMProvider).build();
        }

        /**
         * Returns a new instance on each call, wrapping the AnalyticsLogger from
         * getFirebaseAnalytics.
         */
        public final BraviMex createMapHelper() {
            return new BraviMex(Preconditions.checkNotNullFromComponent(dependencies.getFirebaseAnalytics()));
        }

        /**
         * Recomputed on each call, so each bind gets its own factory over the same providers.
         */
        public ViewModelProvider.Factory viewModelFactory() {
            return MapViewModelFactoryProvider.provideMapViewModelFactory(module, viewModelProviders());
        }

        /**
         * Every nested provider follows one pattern: it keeps dependencies and, on each get(),
         * calls a single getter. The result passes through checkNotNullFromComponent, which throws
         * a NullPointerException on null. Nothing is cached, so each get() asks dependencies
         * again.
         */
        public static final class MapRepositoryProvider implements dagger.internal.Provider<AdsRepository> {
            public final MapFeatureDependencies dependencies;

            public MapRepositoryProvider(MapFeatureDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AdsRepository get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAdsRepository());
            }
        }

        public static final class MapApiProvider implements dagger.internal.Provider<LocationRepository> {
            public final MapFeatureDependencies dependencies;

            public MapApiProvider(MapFeatureDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public LocationRepository get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getLocationRepository());
            }
        }

        public static final class MapDataRepositoryProvider implements dagger.internal.Provider<StationGeoBoxRepository> {
            public final MapFeatureDependencies dependencies;

            public MapDataRepositoryProvider(MapFeatureDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public StationGeoBoxRepository get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getStationGeoBoxRepository());
            }
        }

        public static final class MapDataSourceProvider implements dagger.internal.Provider<MicroDistrictGeoBoxRepository> {
            public final MapFeatureDependencies dependencies;

            public MapDataSourceProvider(MapFeatureDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public MicroDistrictGeoBoxRepository get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getMicroDistrictGeoBoxRepository());
            }
        }

        public static final class CoroutineDispatcherProvider implements dagger.internal.Provider<DispatcherProvider> {
            public final MapFeatureDependencies dependencies;

            public CoroutineDispatcherProvider(MapFeatureDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public DispatcherProvider get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getDispatcherProvider());
            }
        }

        /**
         * Yields LocaleSource from getLocaleSource, for the connectivityProvider field.
         */
        public static final class ConnectivityProvider implements dagger.internal.Provider<LocaleSource> {
            public final MapFeatureDependencies dependencies;

            public ConnectivityProvider(MapFeatureDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public LocaleSource get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getLocaleSource());
            }
        }

        /**
         * Yields StringProvider from getStringProvider, for the userSessionProvider field.
         */
        public static final class UserSessionProvider implements dagger.internal.Provider<StringProvider> {
            public final MapFeatureDependencies dependencies;

            public UserSessionProvider(MapFeatureDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public StringProvider get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getStringProvider());
            }
        }

        public static final class FiltersProvider implements dagger.internal.Provider<Filters> {
            public final MapFeatureDependencies dependencies;

            public FiltersProvider(MapFeatureDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public Filters get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getFilters());
            }
        }

        /**
         * Yields AnalyticsTracker, for the settingsProvider field.
         */
        public static final class SettingsProvider implements dagger.internal.Provider<AnalyticsTracker> {
            public final MapFeatureDependencies dependencies;

            public SettingsProvider(MapFeatureDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AnalyticsTracker get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsTracker());
            }
        }

        /**
         * Yields the result of getBaseLocationProvider, for the bookingInfoProvider field.
         */
        public static final class BookingInfoProvider implements dagger.internal.Provider<BaseLocationProvider> {
            public final MapFeatureDependencies dependencies;

            public BookingInfoProvider(MapFeatureDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public BaseLocationProvider get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getBaseLocationProvider());
            }
        }

        public static final class FavoritesRepositoryProvider implements dagger.internal.Provider<FavoritesRepository> {
            public final MapFeatureDependencies dependencies;

            public FavoritesRepositoryProvider(MapFeatureDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public FavoritesRepository get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getFavoritesRepository());
            }
        }

        /**
         * The same holder object feeds three factories, so all of them see values set through it.
         */
        public static final class BookingFilterContentProvider implements dagger.internal.Provider<MutableValueHolder<BookingFilterContent>> {
            public final MapFeatureDependencies dependencies;

            public BookingFilterContentProvider(MapFeatureDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public MutableValueHolder<BookingFilterContent> get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getBookingFilterContentHolder());
            }
        }

        /**
         * Yields LoginHandler, for the mapSettingsProvider field.
         */
        public static final class MapSettingsProvider implements dagger.internal.Provider<LoginHandler> {
            public final MapFeatureDependencies dependencies;

            public MapSettingsProvider(MapFeatureDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public LoginHandler get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getLoginHandler());
            }
        }

        /**
         * Reads getFirebaseAnalytics, the same getter that createMapHelper reads directly.
         */
        public static final class MapCacheProvider implements dagger.internal.Provider<AnalyticsLogger> {
            public final MapFeatureDependencies dependencies;

            public MapCacheProvider(MapFeatureDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AnalyticsLogger get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getFirebaseAnalytics());
            }
        }

        public static final class SearchProvider implements dagger.internal.Provider<SearchRepository> {
            public final MapFeatureDependencies dependencies;

            public SearchProvider(MapFeatureDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public SearchRepository get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getSearchRepository());
            }
        }

        public static final class AdvertsMapperProvider implements dagger.internal.Provider<AdvertItemsSource> {
            public final MapFeatureDependencies dependencies;

            public AdvertsMapperProvider(MapFeatureDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AdvertItemsSource get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAdvertMapper());
            }
        }

        public static final class AdvertsHistoryRepositoryProvider implements dagger.internal.Provider<AdvertsHistoryRepository> {
            public final MapFeatureDependencies dependencies;

            public AdvertsHistoryRepositoryProvider(MapFeatureDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AdvertsHistoryRepository get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAdvertsHistoryRepository());
            }
        }

        public static final class AuthEventsProvider implements dagger.internal.Provider<AuthEvents> {
            public final MapFeatureDependencies dependencies;

            public AuthEventsProvider(MapFeatureDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AuthEvents get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAuthEvents());
            }
        }

        public static final class FavoritesUseCaseProvider implements dagger.internal.Provider<FavoriteAnalyticsUseCase> {
            public final MapFeatureDependencies dependencies;

            public FavoritesUseCaseProvider(MapFeatureDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public FavoriteAnalyticsUseCase get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getFavoritesUseCase());
            }
        }

        /**
         * Reads getAppPreferences, which injectMapFragmentMembers also reads directly.
         */
        public static final class AppPreferencesProvider implements dagger.internal.Provider<AppPreferences> {
            public final MapFeatureDependencies dependencies;

            public AppPreferencesProvider(MapFeatureDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AppPreferences get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAppPreferences());
            }
        }

        public static final class GeoRepositoryProvider implements dagger.internal.Provider<GeoRepository> {
            public final MapFeatureDependencies dependencies;

            public GeoRepositoryProvider(MapFeatureDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public GeoRepository get() {
                // This is the only getter with a numeric suffix; its result goes to
                // GeocoderMapVMFactory.
                return Preconditions.checkNotNullFromComponent(dependencies.getGeoRepository2());
            }
        }

        public static final class GeoDataSourceProvider implements dagger.internal.Provider<SuggestSessionFactory> {
            public final MapFeatureDependencies dependencies;

            public GeoDataSourceProvider(MapFeatureDependencies dependencies) {
                this.dependencies = dependencies;
            }

            /**
             * Feeds YandexSuggesterRepository_Factory, together with the dispatcher provider.
             */
            @Override
            public SuggestSessionFactory get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getGeoLocationSource());
            }
        }
    }
}
