/*
 * Wires the booking filter feature's object graph. A component takes BookingFilterDependencies,
 * which supplies repositories, stores, dispatchers, locale and string sources from outside, and
 * builds view model factories and a map of view model providers from them. Two styles sit side by
 * side. Direct methods such as bookingFilterInteractor() build new objects on every call. Provider
 * fields are wired once in the constructor, by initialize and then initialize2, and build objects
 * lazily on get(). Nested Provider classes adapt each dependency method to the Provider interface
 * and reject null results.
 */
package booking.filter.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.booking.BookingDateFormatter;
import app.booking.GuestSummaryFormatter;
import app.booking.ParameterValueMapper;
import app.booking.PopularCityMapper;
import app.booking.SearchHistoryMapper;
import app.booking.TravelingActivityMapper;
import app.booking.guests.GuestOptionsAdjuster;
import app.device.LocaleSource;
import app.resources.StringProvider;
import app.storage4.MutableValueHolder;

import by.zalrezo.booking.repository.BookingRepository;
import by.zalrezo.booking.repository.BookingFilterRepository;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.feature.booking.filter.data.BookingFilterInteractor;
import by.zalrezo.feature.booking.filter.data.usecases.adview.BookedAdIdsUseCase;
import by.zalrezo.feature.booking.filter.data.usecases.adview.BookingDatesUseCase;
import by.zalrezo.feature.booking.filter.data.usecases.adview.GetAvailableDateIdsUseCase;
import by.zalrezo.feature.booking.filter.data.usecases.adview.GetBookingCalendarUseCase;
import by.zalrezo.feature.booking.filter.data.usecases.adview.GetDateCountByMillisUseCase;
import by.zalrezo.feature.booking.filter.data.usecases.adview.GetFirstFlagDateIdsUseCase;
import by.zalrezo.feature.booking.filter.data.usecases.adview.GetSecondFlagDateIdsUseCase;
import by.zalrezo.feature.booking.filter.data.usecases.adview.GetSelectedDatesUseCase;
import by.zalrezo.feature.booking.filter.data.usecases.adview.GuestGroupsUseCase;
import by.zalrezo.feature.booking.filter.data.usecases.adview.AdViewUseCaseFactory;
import by.zalrezo.feature.booking.filter.data.usecases.adview.PreCalculateUseCase;
import by.zalrezo.feature.booking.filter.data.usecases.adview.SaveBookingSelectionUseCase;
import by.zalrezo.feature.booking.filter.data.usecases.adview.SetBookingAmountUseCase;
import by.zalrezo.feature.booking.filter.data.usecases.base.ClearSearchHistoryUseCase;
import by.zalrezo.feature.booking.filter.data.usecases.base.ClearSearchHistoryUseCaseFactory;
import by.zalrezo.feature.booking.filter.data.usecases.base.GetAddressByQueryUseCase;
import by.zalrezo.feature.booking.filter.data.usecases.base.GetAddressByQueryUseCaseFactory;
import by.zalrezo.feature.booking.filter.data.usecases.base.GetBaseFiltersSavedDataUseCase;
import by.zalrezo.feature.booking.filter.data.usecases.base.GetBaseFiltersSavedDataUseCaseFactory;
import by.zalrezo.feature.booking.filter.data.usecases.base.GetPopularCitiesUseCase;
import by.zalrezo.feature.booking.filter.data.usecases.base.GetPopularCitiesUseCaseFactory;
import by.zalrezo.feature.booking.filter.data.usecases.base.GetSearchHistoryUseCase;
import by.zalrezo.feature.booking.filter.data.usecases.base.GetSearchHistoryUseCaseFactory;
import by.zalrezo.feature.booking.filter.data.usecases.base.GetTravelingActivitiesUseCase;
import by.zalrezo.feature.booking.filter.data.usecases.base.GetTravelingActivitiesUseCaseFactory;
import by.zalrezo.feature.booking.filter.data.usecases.base.SaveSearchHistoryUseCase;
import by.zalrezo.feature.booking.filter.data.usecases.base.SaveSearchHistoryUseCaseFactory;
import by.zalrezo.feature.booking.filter.data.usecases.listing.ChangeTalveRexDataUseCase;
import by.zalrezo.feature.booking.filter.data.usecases.listing.GetBaseFilterContentUseCase;
import by.zalrezo.feature.booking.filter.data.usecases.listing.GetTalveRexDataUseCase;
import by.zalrezo.feature.booking.filter.data.usecases.listing.SaveBaseFiltersUseCase;
import by.zalrezo.feature.booking.filter.data.usecases.listing.SaveBaseFiltersUseCaseFactory;
import by.zalrezo.feature.booking.filter.ui.screen.address.AddressBottomSheetViewModel;
import by.zalrezo.feature.booking.filter.ui.screen.address.AddressBottomSheetViewModelFactory;
import by.zalrezo.feature.booking.filter.ui.screen.base.BaseFiltersViewModel;
import by.zalrezo.feature.booking.filter.ui.screen.base.BaseFiltersViewModelFactory;
import by.zalrezo.feature.booking.filter.ui.screen.filter.BookingFilterActivity;
import by.zalrezo.feature.booking.filter.ui.screen.filter.BookingFilterViewModelFactory;
import by.zalrezo.feature.booking.filter.ui.screen.guests.FilterGuestsViewModel;
import by.zalrezo.feature.booking.filter.ui.screen.guests.FilterGuestsViewModelFactory;
import by.zalrezo.feature.booking.filter.ui.screen.impressions.TalveRexViewModelFactory;
import by.zalrezo.feature.booking.filter.ui.screen.route.RoutesViewModel;
import by.zalrezo.feature.booking.filter.ui.screen.route.RoutesViewModelFactory;
import by.zalrezo.geo.backend.api.YandexGeoCoderApi;
import by.zalrezo.geo.data.GeoRepository;
import by.zalrezo.geo.data.SuggestRepositorySelector;
import by.zalrezo.geo.data.SuggestResponseMapper;
import by.zalrezo.local.storage.core.models.BookingFilterContent;
import by.zalrezo.local.storage.core.models.BookingSearchHistoryContent;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

public final class DaggerBookingFilterComponent {

    /**
     * Entry point for building a component; each call returns a new Factory, which holds no state.
     */
    public static BookingFilterComponent.Factory factory() {
        return new Factory();
    }

    /**
     * Creates components from a dependencies object alone; the module is always a new
     * BookingFilterModule.
     */
    public static final class Factory implements BookingFilterComponent.Factory {
        @Override
        public BookingFilterComponent create(BookingFilterDependencies bookingFilterDependencies) {
            // A null dependencies object fails here with NullPointerException, not later on first
            // use of a provider.
            Preconditions.checkNotNull(bookingFilterDependencies);
            // Each component gets its own new BookingFilterModule instance, never one shared with
            // another component.
            return new BookingFilterComponentImpl(new BookingFilterModule(), bookingFilterDependencies);
        }

        public Factory() {}
    }

    /**
     * Holds the wiring for one component. The public provider fields are assigned only in the
     * constructor, through initialize and initialize2. The lambdas and the nested Provider classes
     * among them build or fetch a new object on each get().
     */
    public static final class BookingFilterComponentImpl extends BookingFilterComponent {
        public Provider<TravelingActivityMapper> travelingActivityMapperProvider;
        public Provider<GetTravelingActivitiesUseCase> getTravelingActivitiesUseCaseProvider;
        /**
         * Supplies SearchHistoryMapper instances built from the string source; it is assigned in
         * initialize2, not initialize.
         */
        public Provider<SearchHistoryMapper> routesApiProvider;
        public Provider<GetSearchHistoryUseCase> getSearchHistoryUseCaseProvider;
        public Provider<ClearSearchHistoryUseCase> clearSearchHistoryUseCaseProvider;
        public Provider<RoutesViewModel> routesViewModelProvider;
        public Provider<BookingFilterRepository> bindsBookingRepositoryProvider;
        public Provider<GuestGroupsUseCase> adViewUseCaseProvider;
        /**
         * Supplies the GuestOptionsAdjuster from the module through FilterRepositoryFactory.
         */
        public Provider<GuestOptionsAdjuster> providesFilterRepositoryProvider;
        /**
         * Wrapped in DoubleCheck, so the first FilterGuestsViewModel it builds is cached and
         * returned by every later get() on this component.
         */
        public Provider<FilterGuestsViewModel> filterGuestsViewModelProvider;
        /**
         * Supplies the SuggestRepositorySelector read from the dependencies.
         */
        public Provider<SuggestRepositorySelector> routeRepositorySelectorProvider;
        public Provider<AddressBottomSheetViewModel> addressBottomSheetViewModelProvider;
        public Provider<LocaleSource> localeSourceProvider;
        /**
         * Supplies PopularCityMapper instances, each built with the LocaleSource current at the
         * time of get().
         */
        public Provider<PopularCityMapper> filterApiProvider;
        public Provider<DispatcherProvider> dispatchersProvider;
        public Provider<GetPopularCitiesUseCase> getPopularCitiesUseCaseProvider;
        public Provider<YandexGeoCoderApi> yandexGeoCoderApiProvider;
        public Provider<GeoRepository> geoRepositoryProvider;
        public Provider<MutableValueHolder<BookingFilterContent>> baseFilterStoreProvider;
        public Provider<SaveBaseFiltersUseCase> saveBaseFiltersUseCaseProvider;
        public Provider<MutableValueHolder<BookingSearchHistoryContent>> routesStoreProvider;
        public Provider<SaveSearchHistoryUseCase> saveSearchHistoryUseCaseProvider;
        /**
         * Provider of the StringProvider dependency, read lazily by the date formatter, guest
         * summary formatter and search history mapper lambdas.
         */
        public Provider<StringProvider> stringProvider;
        public Provider<BookingDateFormatter> bookingDateFormatterProvider;
        public Provider<GuestSummaryFormatter> filterFormatterProvider;
        public Provider<GetBaseFiltersSavedDataUseCase> useCaseFilterSavedDataProvider;
        public Provider<BaseFiltersViewModel> baseFiltersViewModelProvider;
        public Provider<GetAddressByQueryUseCase> getAddressByQueryUseCaseProvider;
        public Provider<BookingRepository> bookingRepository2Provider;
        public final BookingFilterComponentImpl bookingFilterComponentImpl = this;
        /**
         * Set in the constructor before any wiring runs; filterScreen, impressionsScreen and
         * viewModelFactory read it.
         */
        public final BookingFilterModule bookingFilterModule;
        /**
         * Every direct construction method below reads this again, so those methods see whatever
         * the dependencies return at call time.
         */
        public final BookingFilterDependencies bookingFilterDependencies;

        @Override
        public BookingFilterViewModelFactory filterScreen() {
            // Builds a new interactor and looks up the string source and guest options adjuster at
            // call time. The adjuster comes from the static FilterRepositoryFactory method, not
            // from providesFilterRepositoryProvider, but both reach the same module method.
            return BookingFilterScreenFactory.create(this.bookingFilterModule,
                    bookingFilterInteractor(),
                    Preconditions.checkNotNullFromComponent(this.bookingFilterDependencies.stringProvider()),
                    FilterRepositoryFactory.provideFilterRepository(this.bookingFilterModule));
        }

        @Override
        public void inject(BookingFilterActivity activity) {}

        @Override
        public TalveRexViewModelFactory impressionsScreen() {
            // Builds its own new interactor, so the impressions screen and the filter screen never
            // share an interactor instance created here.
            return ImpressionsScreenFactory.create(this.bookingFilterModule, bookingFilterInteractor());
        }

        @Override
        public ViewModelProvider.Factory viewModelFactory() {
            // Rebuilds the four-entry view model map on every call before handing it to the
            // module.
            return BookingViewModelFactoryFactory.create(this.bookingFilterModule, viewModelProviders());
        }

        /**
         * Assembles the interactor from sixteen newly built use cases. The arguments are
         * positional, so their order must match the BookingFilterInteractor constructor. Each call
         * builds a complete new set and reuses nothing across calls.
         */
        public final BookingFilterInteractor bookingFilterInteractor() {
            return new BookingFilterInteractor(guestGroupsUseCase(),
                    getBookingCalendarUseCase(),
                    bookedAdIdsUseCase(),
                    bookingDatesUseCase(),
                    preCalculateUseCase(),
                    getSelectedDatesUseCase(),
                    saveBookingSelectionUseCase(),
                    getFirstFlagDateIdsUseCase(),
                    getSecondFlagDateIdsUseCase(),
                    getAvailableDateIdsUseCase(),
                    getDateCountByMillisUseCase(),
                    setBookingAmountUseCase(),
                    saveBaseFiltersUseCase(),
                    getBaseFilterContentUseCase(),
                    getTalveRexDataUseCase(),
                    changeSortUseCase());
        }

        /**
         * Builds a ChangeTalveRexDataUseCase from the sort storage and the dispatcher provider;
         * the interactor takes it as its last argument.
         */
        public final ChangeTalveRexDataUseCase changeSortUseCase() {
            return new ChangeTalveRexDataUseCase(Preconditions.checkNotNullFromComponent(this.bookingFilterDependencies.bookingSortStorage()),
                    Preconditions.checkNotNullFromComponent(this.bookingFilterDependencies.dispatcherProvider()));
        }

        /**
         * Builds a new GeoRepository with its own SuggestResponseMapper on each call.
         * geoRepositoryProvider in initialize builds the same shape lazily for the provider-based
         * graph.
         */
        public final GeoRepository geoRepository() {
            return new GeoRepository(Preconditions.checkNotNullFromComponent(this.bookingFilterDependencies.yandexGeoCoderApi()),
                    Preconditions.checkNotNullFromComponent(this.bookingFilterDependencies.dispatcherProvider()),
                    new SuggestResponseMapper());
        }

        /**
         * Reads the filter store, sort storage and dispatcher provider from the dependencies; a
         * null from any of them throws NullPointerException.
         */
        public final GetBaseFilterContentUseCase getBaseFilterContentUseCase() {
            return new GetBaseFilterContentUseCase(Preconditions.checkNotNullFromComponent(this.bookingFilterDependencies.bookingFilterStore()),
                    Preconditions.checkNotNullFromComponent(this.bookingFilterDependencies.bookingSortStorage()),
                    Preconditions.checkNotNullFromComponent(this.bookingFilterDependencies.dispatcherProvider()));
        }

        /**
         * This and the other single-argument date and guest use cases each wrap whatever
         * BookingFilterRepository the dependencies return when the use case is built.
         */
        public final SaveBookingSelectionUseCase saveBookingSelectionUseCase() {
            return new SaveBookingSelectionUseCase(Preconditions.checkNotNullFromComponent(this.bookingFilterDependencies.bookingFilterRepository()));
        }

        public final SetBookingAmountUseCase setBookingAmountUseCase() {
            return new SetBookingAmountUseCase(Preconditions.checkNotNullFromComponent(this.bookingFilterDependencies.bookingFilterRepository()));
        }

        public final GetBookingCalendarUseCase getBookingCalendarUseCase() {
            return new GetBookingCalendarUseCase(Preconditions.checkNotNullFromComponent(this.bookingFilterDependencies.bookingFilterRepository()));
        }

        public final GuestGroupsUseCase guestGroupsUseCase() {
            return new GuestGroupsUseCase(Preconditions.checkNotNullFromComponent(this.bookingFilterDependencies.bookingFilterRepository()));
        }

        public final GetSelectedDatesUseCase getSelectedDatesUseCase() {
            return new GetSelectedDatesUseCase(Preconditions.checkNotNullFromComponent(this.bookingFilterDependencies.bookingFilterRepository()));
        }

        public final GetSecondFlagDateIdsUseCase getSecondFlagDateIdsUseCase() {
            return new GetSecondFlagDateIdsUseCase(Preconditions.checkNotNullFromComponent(this.bookingFilterDependencies.bookingFilterRepository()));
        }

        public final GetAvailableDateIdsUseCase getAvailableDateIdsUseCase() {
            return new GetAvailableDateIdsUseCase(Preconditions.checkNotNullFromComponent(this.bookingFilterDependencies.bookingFilterRepository()));
        }

        public final GetFirstFlagDateIdsUseCase getFirstFlagDateIdsUseCase() {
            return new GetFirstFlagDateIdsUseCase(Preconditions.checkNotNullFromComponent(this.bookingFilterDependencies.bookingFilterRepository()));
        }

        public final BookingDatesUseCase bookingDatesUseCase() {
            return new BookingDatesUseCase(Preconditions.checkNotNullFromComponent(this.bookingFilterDependencies.bookingFilterRepository()));
        }

        /**
         * Combines the sort storage, a ParameterValueMapper from getSortOptionsUseCase and the
         * dispatcher provider.
         */
        public final GetTalveRexDataUseCase getTalveRexDataUseCase() {
            return new GetTalveRexDataUseCase(Preconditions.checkNotNullFromComponent(this.bookingFilterDependencies.bookingSortStorage()),
                    getSortOptionsUseCase(),
                    Preconditions.checkNotNullFromComponent(this.bookingFilterDependencies.dispatcherProvider()));
        }

        /**
         * Wires the first group of providers, and the order matters. Each XxxFactory.create call
         * captures the field values passed in at that moment, so a provider must be assigned
         * before any create call that takes it, or null would be captured. The lambdas read fields
         * only when get() runs, so they only need those fields set before first use.
         */
        public final void initialize(BookingFilterModule bookingFilterModule, BookingFilterDependencies bookingFilterDependencies) {
            this.bindsBookingRepositoryProvider = new BindsBookingRepositoryProvider(bookingFilterDependencies);
            // Reads the BookingFilterRepository through bindsBookingRepositoryProvider, which is
            // assigned on the line above.
            this.adViewUseCaseProvider = AdViewUseCaseFactory.create(this.bindsBookingRepositoryProvider);
            this.providesFilterRepositoryProvider = FilterRepositoryFactory.create(bookingFilterModule);
            // Needs adViewUseCaseProvider and providesFilterRepositoryProvider, both assigned on
            // the two lines above.
            this.filterGuestsViewModelProvider = DoubleCheck.provider(FilterGuestsViewModelFactory.create(this.adViewUseCaseProvider, this.providesFilterRepositoryProvider));
            this.routeRepositorySelectorProvider = new GeoRepositoryProvider(bookingFilterDependencies);
            this.addressBottomSheetViewModelProvider = AddressBottomSheetViewModelFactory.create(this.routeRepositorySelectorProvider);
            this.localeSourceProvider = new DevicePlatformProvider(bookingFilterDependencies);
            // Reads localeSourceProvider at each get() and yields a new PopularCityMapper per
            // call.
            this.filterApiProvider = () -> new PopularCityMapper(localeSourceProvider.get());
            this.dispatchersProvider = new CoroutineDispatchersProvider(bookingFilterDependencies);
            this.getPopularCitiesUseCaseProvider = GetPopularCitiesUseCaseFactory.create(this.filterApiProvider, this.dispatchersProvider);
            this.yandexGeoCoderApiProvider = new YandexGeoCoderApiProvider(bookingFilterDependencies);
            // Mirrors geoRepository(), producing a new GeoRepository and SuggestResponseMapper per
            // get(). Both the save filters and the save search history use case providers take it.
            this.geoRepositoryProvider = () -> new GeoRepository(yandexGeoCoderApiProvider.get(),
                    dispatchersProvider.get(), new SuggestResponseMapper());
            this.baseFilterStoreProvider = new BaseFilterContentStoreProvider(bookingFilterDependencies);
            // All four providers passed here are assigned above. Their order matches the direct
            // saveBaseFiltersUseCase(): filter repository, geo repository, dispatchers, filter
            // store.
            this.saveBaseFiltersUseCaseProvider = SaveBaseFiltersUseCaseFactory.create(this.bindsBookingRepositoryProvider,
                    this.geoRepositoryProvider,
                    this.dispatchersProvider,
                    this.baseFilterStoreProvider);
            this.routesStoreProvider = new RoutesStoreProvider(bookingFilterDependencies);
            this.saveSearchHistoryUseCaseProvider = SaveSearchHistoryUseCaseFactory.create(this.routesStoreProvider, this.geoRepositoryProvider, this.dispatchersProvider);
            // FilterFormatterStoreProvider supplies the StringProvider dependency; the formatter
            // lambdas on the next two lines read it on each get().
            this.stringProvider = new FilterFormatterStoreProvider(bookingFilterDependencies);
            this.bookingDateFormatterProvider = () -> new BookingDateFormatter(stringProvider.get());
            this.filterFormatterProvider = () -> new GuestSummaryFormatter(stringProvider.get());
            // The two formatters are passed as providers, not instances, so the use case gets a
            // new formatter each time it calls get().
            this.useCaseFilterSavedDataProvider = GetBaseFiltersSavedDataUseCaseFactory.create(this.baseFilterStoreProvider,
                    this.bookingDateFormatterProvider,
                    this.filterFormatterProvider,
                    this.dispatchersProvider);
            // Takes six providers. The two formatter providers go both here and into
            // useCaseFilterSavedDataProvider, and each get() on them builds a separate formatter.
            this.baseFiltersViewModelProvider = BaseFiltersViewModelFactory.create(this.getPopularCitiesUseCaseProvider,
                    this.saveBaseFiltersUseCaseProvider,
                    this.saveSearchHistoryUseCaseProvider,
                    this.useCaseFilterSavedDataProvider,
                    this.bookingDateFormatterProvider,
                    this.filterFormatterProvider);
            // routeRepositorySelectorProvider also backs the address sheet view model, and both
            // read the same dependency method.
            this.getAddressByQueryUseCaseProvider = GetAddressByQueryUseCaseFactory.create(this.routeRepositorySelectorProvider, this.dispatchersProvider);
            // Two names are swapped: this field holds BookingRepository, while
            // bindsBookingRepositoryProvider holds BookingFilterRepository.
            this.bookingRepository2Provider = new BookingRepositoryProvider(bookingFilterDependencies);
            // Builds a TravelingActivityMapper per get(), each with a new BookingDateFormatter
            // from bookingDateFormatterProvider.
            this.travelingActivityMapperProvider = () -> new TravelingActivityMapper(localeSourceProvider.get(),
                    bookingDateFormatterProvider.get());
            // Last provider set in initialize; initialize2 passes it on to RoutesViewModelFactory.
            this.getTravelingActivitiesUseCaseProvider = GetTravelingActivitiesUseCaseFactory.create(this.bookingRepository2Provider,
                    this.dispatchersProvider,
                    this.stringProvider,
                    this.travelingActivityMapperProvider);
        }

        /**
         * Must run after initialize. It uses dispatchersProvider, routesStoreProvider,
         * getAddressByQueryUseCaseProvider and getTravelingActivitiesUseCaseProvider, which
         * initialize assigns; run earlier, the create calls would capture nulls.
         */
        public final void initialize2(BookingFilterModule bookingFilterModule, BookingFilterDependencies bookingFilterDependencies) {
            this.routesApiProvider = () -> new SearchHistoryMapper(stringProvider.get());
            // Argument order here is dispatchers, store, mapper, unlike the store-first order of
            // ClearSearchHistoryUseCaseFactory.create on the next line.
            this.getSearchHistoryUseCaseProvider = GetSearchHistoryUseCaseFactory.create(this.dispatchersProvider, this.routesStoreProvider, this.routesApiProvider);
            this.clearSearchHistoryUseCaseProvider = ClearSearchHistoryUseCaseFactory.create(this.routesStoreProvider, this.dispatchersProvider);
            // Combines the address lookup, traveling activities, search history and clear history
            // use case providers into the routes view model provider.
            this.routesViewModelProvider = RoutesViewModelFactory.create(this.getAddressByQueryUseCaseProvider,
                    this.getTravelingActivitiesUseCaseProvider,
                    this.getSearchHistoryUseCaseProvider,
                    this.clearSearchHistoryUseCaseProvider);
        }

        // Raw casts let the typed view model providers go into the map of ViewModel providers.
        public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelProviders() {
            // Each key must match the class its provider builds, since the casts drop that type
            // check. The capacity of four matches the four entries, and each call builds a new
            // map.
            return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(4)
                    .put(FilterGuestsViewModel.class, (javax.inject.Provider) this.filterGuestsViewModelProvider)
                    .put(AddressBottomSheetViewModel.class, (javax.inject.Provider) this.addressBottomSheetViewModelProvider)
                    .put(BaseFiltersViewModel.class, (javax.inject.Provider) this.baseFiltersViewModelProvider)
                    .put(RoutesViewModel.class, (javax.inject.Provider) this.routesViewModelProvider)
                    .build();
        }

        public final PreCalculateUseCase preCalculateUseCase() {
            // Takes both repository types, unlike the other date use cases, which take only
            // BookingFilterRepository.
            return new PreCalculateUseCase(Preconditions.checkNotNullFromComponent(this.bookingFilterDependencies.bookingRepository()),
                    Preconditions.checkNotNullFromComponent(this.bookingFilterDependencies.bookingFilterRepository()),
                    Preconditions.checkNotNullFromComponent(this.bookingFilterDependencies.dispatcherProvider()));
        }

        /**
         * Uses geoRepository() for a new GeoRepository. The argument order matches
         * SaveBaseFiltersUseCaseFactory.create in initialize.
         */
        public final SaveBaseFiltersUseCase saveBaseFiltersUseCase() {
            return new SaveBaseFiltersUseCase(Preconditions.checkNotNullFromComponent(this.bookingFilterDependencies.bookingFilterRepository()),
                    geoRepository(),
                    Preconditions.checkNotNullFromComponent(this.bookingFilterDependencies.dispatcherProvider()),
                    Preconditions.checkNotNullFromComponent(this.bookingFilterDependencies.bookingFilterStore()));
        }

        public final GetDateCountByMillisUseCase getDateCountByMillisUseCase() {
            return new GetDateCountByMillisUseCase(Preconditions.checkNotNullFromComponent(this.bookingFilterDependencies.bookingFilterRepository()));
        }

        public final BookedAdIdsUseCase bookedAdIdsUseCase() {
            return new BookedAdIdsUseCase(Preconditions.checkNotNullFromComponent(this.bookingFilterDependencies.bookingFilterRepository()));
        }

        /**
         * Builds a ParameterValueMapper from the locale source; getTalveRexDataUseCase is its only
         * caller.
         */
        public final ParameterValueMapper getSortOptionsUseCase() {
            return new ParameterValueMapper(Preconditions.checkNotNullFromComponent(this.bookingFilterDependencies.localeSource()));
        }

        /**
         * Both final fields are set before any provider wiring, and once initialize and
         * initialize2 return, every provider field has been assigned.
         */
        public BookingFilterComponentImpl(BookingFilterModule bookingFilterModule, BookingFilterDependencies bookingFilterDependencies) {
            this.bookingFilterModule = bookingFilterModule;
            this.bookingFilterDependencies = bookingFilterDependencies;
            initialize(bookingFilterModule, bookingFilterDependencies);
            initialize2(bookingFilterModule, bookingFilterDependencies);
        }

        /**
         * Reads bookingFilterRepository() from the dependencies on each get(), without caching,
         * and throws NullPointerException if it returns null. The nested providers below follow
         * the same pattern for their own dependency method.
         */
        public static final class BindsBookingRepositoryProvider implements Provider<BookingFilterRepository> {
            public final BookingFilterDependencies dependencies;

            public BindsBookingRepositoryProvider(BookingFilterDependencies bookingFilterDependencies) {
                this.dependencies = bookingFilterDependencies;
            }

            @Override
            public BookingFilterRepository get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.bookingFilterRepository());
            }
        }

        /**
         * Supplies the SuggestRepositorySelector used by the address view model and the address
         * lookup use case providers.
         */
        public static final class GeoRepositoryProvider implements Provider<SuggestRepositorySelector> {
            public final BookingFilterDependencies dependencies;

            public GeoRepositoryProvider(BookingFilterDependencies bookingFilterDependencies) {
                this.dependencies = bookingFilterDependencies;
            }

            @Override
            public SuggestRepositorySelector get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.suggestRepositorySelector());
            }
        }

        /**
         * Supplies the LocaleSource that the PopularCityMapper and TravelingActivityMapper lambdas
         * read lazily.
         */
        public static final class DevicePlatformProvider implements Provider<LocaleSource> {
            public final BookingFilterDependencies dependencies;

            public DevicePlatformProvider(BookingFilterDependencies bookingFilterDependencies) {
                this.dependencies = bookingFilterDependencies;
            }

            @Override
            public LocaleSource get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.localeSource());
            }
        }

        /**
         * Supplies the DispatcherProvider. geoRepositoryProvider reads it on each get(), and
         * several use case factories hold it.
         */
        public static final class CoroutineDispatchersProvider implements Provider<DispatcherProvider> {
            public final BookingFilterDependencies dependencies;

            public CoroutineDispatchersProvider(BookingFilterDependencies bookingFilterDependencies) {
                this.dependencies = bookingFilterDependencies;
            }

            @Override
            public DispatcherProvider get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.dispatcherProvider());
            }
        }

        /**
         * Supplies the geocoder API dependency, which only geoRepositoryProvider uses.
         */
        public static final class YandexGeoCoderApiProvider implements Provider<YandexGeoCoderApi> {
            public final BookingFilterDependencies dependencies;

            public YandexGeoCoderApiProvider(BookingFilterDependencies bookingFilterDependencies) {
                this.dependencies = bookingFilterDependencies;
            }

            @Override
            public YandexGeoCoderApi get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.yandexGeoCoderApi());
            }
        }

        /**
         * Supplies the store holding BookingFilterContent; both SaveBaseFiltersUseCaseFactory and
         * GetBaseFiltersSavedDataUseCaseFactory receive it.
         */
        public static final class BaseFilterContentStoreProvider implements Provider<MutableValueHolder<BookingFilterContent>> {
            public final BookingFilterDependencies dependencies;

            public BaseFilterContentStoreProvider(BookingFilterDependencies bookingFilterDependencies) {
                this.dependencies = bookingFilterDependencies;
            }

            @Override
            public MutableValueHolder<BookingFilterContent> get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.bookingFilterStore());
            }
        }

        /**
         * Supplies the search history store, which the save, get and clear search history use case
         * providers all receive.
         */
        public static final class RoutesStoreProvider implements Provider<MutableValueHolder<BookingSearchHistoryContent>> {
            public final BookingFilterDependencies dependencies;

            public RoutesStoreProvider(BookingFilterDependencies bookingFilterDependencies) {
                this.dependencies = bookingFilterDependencies;
            }

            @Override
            public MutableValueHolder<BookingSearchHistoryContent> get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.bookingSearchHistoryStore());
            }
        }

        /**
         * Supplies the StringProvider dependency and backs the stringProvider field.
         */
        public static final class FilterFormatterStoreProvider implements Provider<StringProvider> {
            public final BookingFilterDependencies dependencies;

            public FilterFormatterStoreProvider(BookingFilterDependencies bookingFilterDependencies) {
                this.dependencies = bookingFilterDependencies;
            }

            @Override
            public StringProvider get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.stringProvider());
            }
        }

        /**
         * Supplies the BookingRepository, which only the traveling activities use case provider
         * reads.
         */
        public static final class BookingRepositoryProvider implements Provider<BookingRepository> {
            public final BookingFilterDependencies dependencies;

            public BookingRepositoryProvider(BookingFilterDependencies bookingFilterDependencies) {
                this.dependencies = bookingFilterDependencies;
            }

            @Override
            public BookingRepository get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.bookingRepository());
            }
        }
    }
}
