package filter.di;

import account.AccountRepository;

import analytics.AnalyticsTracker;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import auth.UserSession;

import by.zalrezo.category.interactor.CategoriesRepository;
import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.core.common.coroutines.AppDispatchers;
import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.filter.BookingFilterRepository;
import by.zalrezo.filter.BookingFilterRepository_Factory;
import by.zalrezo.filter.FilterLauncher;
import by.zalrezo.filter.FilterLauncher_MembersInjector;
import by.zalrezo.filter.Filters;
import by.zalrezo.filter.data.ApplyZalrezoMarketFilterInteractor;
import by.zalrezo.filter.data.ApplyZalrezoMarketFilterInteractor_Factory;
import by.zalrezo.filter.data.FilterRepository;
import by.zalrezo.filter.data.FilterRepository_Factory;
import by.zalrezo.filter.data.GetAdvertsCountInteractor;
import by.zalrezo.filter.data.GetAdvertsCountInteractor_Factory;
import by.zalrezo.filter.data.GetFilterItemsInteractor;
import by.zalrezo.filter.data.GetFilterItemsInteractor_Factory;
import by.zalrezo.filter.data.GetMultipleFilterItemsInteractor;
import by.zalrezo.filter.data.GetMultipleFilterItemsInteractor_Factory;
import by.zalrezo.filter.data.SaveSearchInteractor;
import by.zalrezo.filter.data.SaveSearchInteractor_Factory;
import by.zalrezo.filter.data.SearchFormRepository;
import by.zalrezo.filter.data.SearchFormRepository_Factory;
import by.zalrezo.filter.data.SuggestedCategoriesRepository;
import by.zalrezo.filter.data.SuggestedCategoriesRepository_Factory;
import by.zalrezo.filter.data.history.SearchHistoryStorage;
import by.zalrezo.filter.data.history.SearchHistoryStorage_Factory;
import by.zalrezo.filter.ui.FilterActivity;
import by.zalrezo.filter.ui.FilterActivity_MembersInjector;
import by.zalrezo.filter.ui.FilterVM;
import by.zalrezo.filter.ui.FilterVM_Factory;
import by.zalrezo.filter.ui.FiltersFragment;
import by.zalrezo.filter.ui.FiltersFragment_MembersInjector;
import by.zalrezo.filter.ui.address.AddressFragment;
import by.zalrezo.filter.ui.address.AddressFragment_MembersInjector;
import by.zalrezo.filter.ui.address.AddressVM;
import by.zalrezo.filter.ui.address.AddressVM_Factory;
import by.zalrezo.filter.ui.category.CategoryActivity;
import by.zalrezo.filter.ui.category.CategoryActivity_MembersInjector;
import by.zalrezo.filter.ui.category.CategoryVM;
import by.zalrezo.filter.ui.category.CategoryVM_Factory;
import by.zalrezo.filter.ui.category.ParentVM;
import by.zalrezo.filter.ui.category.ParentVM_Factory;
import by.zalrezo.filter.ui.data.FilterItem;
import by.zalrezo.filter.ui.data.FilterItem_Mapper_Factory;
import by.zalrezo.filter.ui.filters.FilterParameterActivity;
import by.zalrezo.filter.ui.filters.FilterParameterActivity_MembersInjector;
import by.zalrezo.filter.ui.filters.FilterParameterSheets;
import by.zalrezo.filter.ui.filters.FilterParameterSheets_Factory;
import by.zalrezo.filter.ui.filters.FiltersForm;
import by.zalrezo.filter.ui.filters.FiltersForm_Factory;
import by.zalrezo.filter.ui.filters.FiltersVM;
import by.zalrezo.filter.ui.filters.FiltersVM_Factory;
import by.zalrezo.filter.ui.location.LocationActivity;
import by.zalrezo.filter.ui.location.LocationActivity_MembersInjector;
import by.zalrezo.filter.ui.location.LocationVM;
import by.zalrezo.filter.ui.location.LocationVM_Factory;
import by.zalrezo.filter.ui.multiple.MultipleFiltersFragment;
import by.zalrezo.filter.ui.multiple.MultipleFiltersFragment_MembersInjector;
import by.zalrezo.filter.ui.multiple.MultipleFiltersViewModel;
import by.zalrezo.filter.ui.multiple.MultipleFiltersViewModel_Factory;
import by.zalrezo.filter.ui.search.SearchFragment;
import by.zalrezo.filter.ui.search.SearchFragment_MembersInjector;
import by.zalrezo.filter.ui.search.SearchNavigator;
import by.zalrezo.filter.ui.search.SearchNavigator_Factory;
import by.zalrezo.filter.ui.search.SearchVM;
import by.zalrezo.filter.ui.search.SearchVM_Factory;
import by.zalrezo.filter.ui.search.widget.SearchWidget;
import by.zalrezo.filter.ui.search.widget.SearchWidgetViewModel;
import by.zalrezo.filter.ui.search.widget.SearchWidgetViewModel_Factory;
import by.zalrezo.filter.ui.search.widget.SearchWidget_MembersInjector;
import by.zalrezo.filter.ui.widget.chips.FilterChipsVM;
import by.zalrezo.filter.ui.widget.chips.FilterChipsVM_Factory;
import by.zalrezo.filter.ui.widget.chips.FilterChipsWidget;
import by.zalrezo.filter.ui.widget.chips.FilterChipsWidget_MembersInjector;
import by.zalrezo.filter.ui.widget.chips.data.FilterChipsRepository;
import by.zalrezo.filter.ui.widget.chips.data.FilterChipsRepository_Factory;
import by.zalrezo.geo.backend.api.YandexGeoCoderApi;
import by.zalrezo.geo.data.AddressSuggestionsRepository;
import by.zalrezo.geo.data.AddressSuggestionsRepository_Factory;
import by.zalrezo.geo.data.GeoCoderConfig;
import by.zalrezo.geo.data.GeoRepository;
import by.zalrezo.geo.data.GeoRepository_Factory;
import by.zalrezo.geo.data.SuggestSession;
import by.zalrezo.geo.data.YandexSuggesterRepository;
import by.zalrezo.geo.data.YandexSuggesterRepository_Factory;
import by.zalrezo.local.storage.core.models.BookingFilterContent;
import by.zalrezo.saved.search.SavedSearchApi;
import by.zalrezo.search.BookingSearchRepository;
import by.zalrezo.search.DefaultSearchRepository;
import by.zalrezo.search.SearchRepository;
import by.zalrezo.search.backend.BookingSearchApi;
import by.zalrezo.search.backend.SearchApi;
import by.zalrezo.search.backend.SuggestionsApi;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import database.SearchHistoryDao;

import dialogs.InputFilterDialog;
import dialogs.InputFilterDialog_MembersInjector;
import dialogs.ListFilterDialog;
import dialogs.ListFilterDialog_MembersInjector;
import dialogs.RangeFilterDialog;
import dialogs.RangeFilterDialog_MembersInjector;
import dialogs.SelectFilterDialog;
import dialogs.SelectFilterDialog_MembersInjector;

import experiments.Experiments;

import features.FeatureFlags;

import geo.di.GeoModule;
import geo.di.GeoModule_ProvideGeoCoderConfigFactory;
import geo.di.GeoModule_ProvideSuggestSessionFactory;
import geo.di.GeoModule_ProvideYandexGeoCoderApiFactory;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

import listing.ListingConfigProvider;

import by.zalrezo.re.core.locale.AppLocale;

import mediator.ListingMediator;

import navigation.FilterNavigator;
import navigation.FilterNavigator_Factory;

import network.NetworkClient;

import app.prefs.RegionSuggestionController;
import regions.RegionSuggestionController_Factory;

import resources.AppResources;

import router.AppRouter;

import search.di.SearchModule_ProvideBookingSearchApiFactory;
import search.di.SearchModule_ProvideBookingSearchRepositoryFactory;
import search.di.SearchModule_ProvideCategoriesRepositoryFactory;
import search.di.SearchModule_ProvideDefaultSearchRepositoryFactory;
import search.di.SearchModule_ProvideSearchApiFactory;
import search.di.SearchModule_ProvideSearchRepositoryFactory;
import search.di.SearchModule_ProvideSuggestionsApiFactory;

import app.parameters.FilterSearchParams;

import searchprefs.SearchPreferences;
import searchprefs.SearchPreferences_Factory;

import storage.ValueStorage;

/**
 * Builds the filter feature's object graph from a single FilterDependencies. Every service not
 * built here is read from that interface, and each read is checked against null at the moment it
 * is used.
 */
public final class DaggerFilterComponent {
    /**
     * Each call returns a new Factory with no state of its own, so callers may keep one instance
     * or ask for a new one each time.
     */
    public static FilterComponent.Factory factory() {
        return new Factory();
    }

    public static final class Factory implements FilterComponent.Factory {
        @Override
        public FilterComponent create(FilterDependencies filterDependencies) {
            // Fails at once on a null dependencies object. Without this check, the error would
            // only surface later, inside some provider's get().
            Preconditions.checkNotNull(filterDependencies);
            // FilterModule and GeoModule are always created fresh here, so no caller can pass in
            // its own instances of these modules.
            return new FilterComponentImpl(new FilterModule(), new GeoModule(), filterDependencies);
        }

        public Factory() {
        }
    }

    /**
     * Holds one Provider per binding. Fields wrapped in DoubleCheck.provider hand out a single
     * shared instance for the life of this component. All other providers build a new object on
     * every get(), or read the current value again from FilterDependencies.
     */
    public static final class FilterComponentImpl extends FilterComponent {
        public Provider<ListingConfigProvider> listingConfigProviderProvider;
        public Provider<FiltersForm> filtersFormProvider;
        public Provider<SavedSearchApi> savedSearchApiProvider;
        public Provider<AnalyticsTracker> analyticsTrackerProvider;
        public Provider<UserSession> userSessionProvider;
        public Provider<SaveSearchInteractor> saveSearchInteractorProvider;
        public Provider<BookingSearchApi> bookingSearchApiProvider;
        public Provider<BookingSearchRepository> bookingSearchRepositoryProvider;
        public Provider<SearchRepository> searchRepositoryProvider;
        public Provider<GetAdvertsCountInteractor> getAdvertsCountInteractorProvider;
        public Provider<ListingMediator> listingMediatorProvider;
        public Provider<AppRouter> appRouterProvider;
        public Provider<FeatureFlags> featureFlagsProvider;
        public Provider<FilterNavigator> filterNavigatorProvider;
        public Provider<AccountRepository> accountRepositoryProvider;
        public Provider<ApplyZalrezoMarketFilterInteractor> applyZalrezoMarketFilterInteractorProvider;
        public Provider<FiltersVM> filtersVMProvider;
        public Provider<LocationVM> locationVMProvider;
        public Provider<SuggestedCategoriesRepository> suggestedCategoriesRepositoryProvider;
        public Provider<CategoryVM> categoryVMProvider;
        public Provider<ParentVM> parentVMProvider;
        public Provider<SuggestSession> suggestSessionProvider;
        public Provider<YandexSuggesterRepository> yandexSuggesterRepositoryProvider;
        public Provider<YandexGeoCoderApi> yandexGeoCoderApiProvider;
        public Provider<GeoCoderConfig> geoCoderConfigProvider;
        public Provider<GeoRepository> geoRepositoryProvider;
        public Provider<AddressSuggestionsRepository> addressSuggestionsRepositoryProvider;
        public Provider<AddressVM> addressVMProvider;
        public Provider<SearchHistoryDao> searchHistoryDaoProvider;
        public Provider<Filters> filtersProvider;
        public Provider<SearchHistoryStorage> searchHistoryStorageProvider;
        public Provider<FilterVM> filterVMProvider;
        public Provider<SearchFormRepository> searchFormRepositoryProvider;
        public Provider<FilterSearchParams> filterSearchParamsProvider;
        public Provider<SearchNavigator> searchNavigatorProvider;
        public Provider<AppLocale> appLocaleProvider;
        public Provider<RegionSuggestionController> regionSuggestionControllerProvider;
        public Provider<NetworkClient> networkClientProvider;
        public Provider<SearchVM> searchVMProvider;
        public Provider<SearchApi> searchApiProvider;
        public Provider<FilterChipsVM> filterChipsVMProvider;
        public Provider<SuggestionsApi> suggestionsApiProvider;
        public Provider<MultipleFiltersViewModel> multipleFiltersViewModelProvider;
        public Provider<FavoritesRepository> favoritesRepositoryProvider;
        public Provider<SearchWidgetViewModel> searchWidgetViewModelProvider;
        public Provider<CoroutineScope> scopeProvider;
        public Provider<FilterParameterSheets> filterParameterSheetsProvider;
        public Provider<CategoriesRepository> categoriesRepositoryProvider;
        public Provider<AppPreferences> appPreferencesProvider;
        public Provider<SearchPreferences> searchPreferencesProvider;
        public Provider<DefaultSearchRepository> defaultSearchRepositoryProvider;
        public Provider<AppDispatchers> dispatchersProvider;
        public Provider<AppResources> appResourcesProvider;
        public Provider<FilterRepository> filterRepositoryProvider;
        public Provider<FilterItem.Mapper> mapperProvider;
        public Provider<GetFilterItemsInteractor> getFilterItemsInteractorProvider;
        public Provider<GetMultipleFilterItemsInteractor> getMultipleFilterItemsInteractorProvider;
        public Provider<ValueStorage<BookingFilterContent>> bookingFilterStorageProvider;
        public Provider<BookingFilterRepository> bookingFilterRepositoryProvider;
        public Provider<Experiments> experimentsProvider;
        public Provider<FilterChipsRepository> filterChipsRepositoryProvider;
        /**
         * Refers back to this same object. It is assigned once and kept final, so code holding it
         * always sees this component.
         */
        public final FilterComponentImpl filterComponentImpl = this;
        public final FilterModule filterModule;
        public final FilterDependencies filterDependencies;

        /**
         * Each field gets a freshly built ViewModelProvider.Factory and FilterNavigator. The
         * FilterParameterSheets, however, is the one instance shared across the component.
         */
        public final FiltersFragment injectFiltersFragment(FiltersFragment fragment) {
            FiltersFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            FiltersFragment_MembersInjector.injectAppLocale(fragment,
                    Preconditions.checkNotNullFromComponent(filterDependencies.appLocale()));
            FiltersFragment_MembersInjector.injectFilterNavigator(fragment, filterNavigator());
            FiltersFragment_MembersInjector.injectFeatureFlags(fragment,
                    Preconditions.checkNotNullFromComponent(filterDependencies.featureFlags()));
            FiltersFragment_MembersInjector.injectAnalyticsTracker(fragment,
                    Preconditions.checkNotNullFromComponent(filterDependencies.analyticsTracker()));
            // The same FilterParameterSheets instance is also injected into
            // MultipleFiltersFragment, SearchWidget and FilterLauncher.
            FiltersFragment_MembersInjector.injectFilterParameterSheets(fragment, filterParameterSheetsProvider.get());
            return fragment;
        }

        public final LocationActivity injectLocationActivity(LocationActivity activity) {
            LocationActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactory());
            LocationActivity_MembersInjector.injectFilterNavigator(activity, filterNavigator());
            return activity;
        }

        public final MultipleFiltersFragment injectMultipleFiltersFragment(MultipleFiltersFragment fragment) {
            MultipleFiltersFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            MultipleFiltersFragment_MembersInjector.injectFilterParameterSheets(fragment, filterParameterSheetsProvider.get());
            MultipleFiltersFragment_MembersInjector.injectFilterNavigator(fragment, filterNavigator());
            return fragment;
        }

        public final RangeFilterDialog injectRangeFilterDialog(RangeFilterDialog dialog) {
            RangeFilterDialog_MembersInjector.injectViewModelFactory(dialog, viewModelFactory());
            RangeFilterDialog_MembersInjector.injectAnalyticsTracker(dialog,
                    Preconditions.checkNotNullFromComponent(filterDependencies.analyticsTracker()));
            return dialog;
        }

        public final SelectFilterDialog injectSelectFilterDialog(SelectFilterDialog dialog) {
            SelectFilterDialog_MembersInjector.injectViewModelFactory(dialog, viewModelFactory());
            SelectFilterDialog_MembersInjector.injectAnalyticsTracker(dialog,
                    Preconditions.checkNotNullFromComponent(filterDependencies.analyticsTracker()));
            return dialog;
        }

        public final SearchFragment injectSearchFragment(SearchFragment fragment) {
            SearchFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            return fragment;
        }

        public final SearchWidget injectSearchWidget(SearchWidget widget) {
            SearchWidget_MembersInjector.injectAnalyticsTracker(widget,
                    Preconditions.checkNotNullFromComponent(filterDependencies.analyticsTracker()));
            SearchWidget_MembersInjector.injectFilterParameterSheets(widget, filterParameterSheetsProvider.get());
            SearchWidget_MembersInjector.injectViewModelFactory(widget, viewModelFactory());
            return widget;
        }

        public final InputFilterDialog injectInputFilterDialog(InputFilterDialog dialog) {
            InputFilterDialog_MembersInjector.injectViewModelFactory(dialog, viewModelFactory());
            InputFilterDialog_MembersInjector.injectAnalyticsTracker(dialog,
                    Preconditions.checkNotNullFromComponent(filterDependencies.analyticsTracker()));
            return dialog;
        }

        /**
         * Maps each ViewModel class to its provider. Adding a ViewModel means adding one put here
         * and raising the expected size, which is currently 10 to match the ten entries.
         */
        public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            // MapBuilder is sized for exactly ten entries. The raw Provider casts widen each typed
            // provider so it fits the shared map value type.
            return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(10)
                    .put(FilterVM.class, (Provider) filterVMProvider)
                    .put(FiltersVM.class, (Provider) filtersVMProvider)
                    .put(LocationVM.class, (Provider) locationVMProvider)
                    .put(CategoryVM.class, (Provider) categoryVMProvider)
                    .put(ParentVM.class, (Provider) parentVMProvider)
                    .put(AddressVM.class, (Provider) addressVMProvider)
                    .put(SearchVM.class, (Provider) searchVMProvider)
                    .put(FilterChipsVM.class, (Provider) filterChipsVMProvider)
                    .put(MultipleFiltersViewModel.class, (Provider) multipleFiltersViewModelProvider)
                    .put(SearchWidgetViewModel.class, (Provider) searchWidgetViewModelProvider)
                    .build();
        }

        /**
         * Builds a new map and a new factory on every call, so each injected screen gets its own
         * factory object. ViewModel instances stay scoped by the ViewModelStore of the caller.
         */
        public final ViewModelProvider.Factory viewModelFactory() {
            return ViewModelFactoryProvider.provideViewModelFactory(filterModule, mapOfClassOfAndProviderOfViewModel());
        }

        /**
         * Each inject override forwards to the matching injectX method, which returns the same
         * object it was given.
         */
        @Override
        public void inject(FilterLauncher filterLauncher) {
            injectFilterLauncher(filterLauncher);
        }

        @Override
        public void inject(FilterActivity activity) {
            injectFilterActivity(activity);
        }

        @Override
        public void inject(FiltersFragment fragment) {
            injectFiltersFragment(fragment);
        }

        @Override
        public void inject(AddressFragment fragment) {
            injectAddressFragment(fragment);
        }

        @Override
        public void inject(CategoryActivity activity) {
            injectCategoryActivity(activity);
        }

        @Override
        public void inject(FilterParameterActivity activity) {
            injectFilterParameterActivity(activity);
        }

        @Override
        public void inject(LocationActivity activity) {
            injectLocationActivity(activity);
        }

        @Override
        public void inject(MultipleFiltersFragment fragment) {
            injectMultipleFiltersFragment(fragment);
        }

        @Override
        public void inject(SearchFragment fragment) {
            injectSearchFragment(fragment);
        }

        @Override
        public void inject(SearchWidget widget) {
            injectSearchWidget(widget);
        }

        @Override
        public void inject(FilterChipsWidget widget) {
            injectFilterChipsWidget(widget);
        }

        @Override
        public void inject(ListFilterDialog dialog) {
            injectListFilterDialog(dialog);
        }

        @Override
        public void inject(RangeFilterDialog dialog) {
            injectRangeFilterDialog(dialog);
        }

        @Override
        public void inject(SelectFilterDialog dialog) {
            injectSelectFilterDialog(dialog);
        }

        @Override
        public void inject(InputFilterDialog dialog) {
            injectInputFilterDialog(dialog);
        }

        /**
         * Built on every call rather than cached. The three dependencies are read and null-checked
         * again each time.
         */
        public final FilterNavigator filterNavigator() {
            return new FilterNavigator(Preconditions.checkNotNullFromComponent(filterDependencies.listingMediator()),
                    Preconditions.checkNotNullFromComponent(filterDependencies.appRouter()),
                    Preconditions.checkNotNullFromComponent(filterDependencies.featureFlags()));
        }

        /**
         * Together with initialize2 and initialize3, this runs only from the constructor, in this
         * order. Later steps read providers that earlier steps assigned, so reordering would pass
         * null providers into factories.
         */
        public final void initialize(FilterModule filterModule, GeoModule geoModule, FilterDependencies filterDependencies) {
            // Filters, search params, locale and the other wrapped dependencies are not cached
            // here. Each get() reads the current value from FilterDependencies.
            this.filtersProvider = new FiltersProvider(filterDependencies);
            this.filterVMProvider = FilterVM_Factory.create(filtersProvider);
            this.filterSearchParamsProvider = new FilterSearchParamsProvider(filterDependencies);
            this.appLocaleProvider = new AppLocaleProvider(filterDependencies);
            this.networkClientProvider = new NetworkClientProvider(filterDependencies);
            // The API objects are wrapped in DoubleCheck, so every consumer in this component
            // shares one SearchApi and one SuggestionsApi.
            this.searchApiProvider = DoubleCheck.provider(SearchModule_ProvideSearchApiFactory.create(networkClientProvider));
            this.suggestionsApiProvider = DoubleCheck.provider(SearchModule_ProvideSuggestionsApiFactory.create(networkClientProvider));
            this.favoritesRepositoryProvider = new FavoritesRepositoryProvider(filterDependencies);
            this.scopeProvider = new ScopeProvider(filterDependencies);
            // A single CategoriesRepository is shared, bound to the coroutine scope supplied by
            // FilterDependencies.
            this.categoriesRepositoryProvider = DoubleCheck.provider(
                    SearchModule_ProvideCategoriesRepositoryFactory.create(networkClientProvider, scopeProvider));
            this.appPreferencesProvider = new AppPreferencesProvider(filterDependencies);
            this.searchPreferencesProvider = SearchPreferences_Factory.create(appPreferencesProvider);
            // A single DefaultSearchRepository is shared. It is reused by FilterRepository,
            // SearchRepository, SuggestedCategoriesRepository and SearchFormRepository.
            this.defaultSearchRepositoryProvider = DoubleCheck.provider(SearchModule_ProvideDefaultSearchRepositoryFactory.create(
                    searchApiProvider, suggestionsApiProvider, appLocaleProvider, favoritesRepositoryProvider,
                    categoriesRepositoryProvider, appPreferencesProvider, searchPreferencesProvider));
            this.dispatchersProvider = new DispatchersProvider(filterDependencies);
            this.appResourcesProvider = new AppResourcesProvider(filterDependencies);
            // This provider is not cached, so every ViewModel that asks for a FilterRepository
            // gets its own instance.
            this.filterRepositoryProvider = FilterRepository_Factory.create(filtersProvider, filterSearchParamsProvider,
                    appLocaleProvider, defaultSearchRepositoryProvider, dispatchersProvider, appResourcesProvider);
            this.mapperProvider = FilterItem_Mapper_Factory.create(appResourcesProvider, appLocaleProvider);
            this.getFilterItemsInteractorProvider = GetFilterItemsInteractor_Factory.create(filtersProvider, mapperProvider);
            this.getMultipleFilterItemsInteractorProvider = GetMultipleFilterItemsInteractor_Factory.create(filtersProvider, mapperProvider);
            this.bookingFilterStorageProvider = new BookingFilterStorageProvider(filterDependencies);
            // BookingFilterRepository is shared component-wide. This lets every consumer of it
            // read the same in-memory state over the same storage.
            this.bookingFilterRepositoryProvider = DoubleCheck.provider(BookingFilterRepository_Factory.create(bookingFilterStorageProvider));
            this.experimentsProvider = new ExperimentsProvider(filterDependencies);
            this.filterChipsRepositoryProvider = FilterChipsRepository_Factory.create(appLocaleProvider, appResourcesProvider,
                    dispatchersProvider, bookingFilterRepositoryProvider, experimentsProvider);
            this.listingConfigProviderProvider = new ListingConfigProviderProvider(filterDependencies);
            // Needs the interactor, repository, chips and listing-config providers assigned above,
            // so it must stay last in this step.
            this.filtersFormProvider = FiltersForm_Factory.create(getFilterItemsInteractorProvider,
                    getMultipleFilterItemsInteractorProvider, filterRepositoryProvider, bookingFilterRepositoryProvider,
                    experimentsProvider, dispatchersProvider, appResourcesProvider, filterChipsRepositoryProvider,
                    appLocaleProvider, listingConfigProviderProvider);
        }

        /**
         * Second step. It relies on bookingFilterRepositoryProvider, networkClientProvider,
         * appLocaleProvider, filtersProvider, filtersFormProvider and the other providers that
         * initialize assigned.
         */
        public final void initialize2(FilterModule filterModule, GeoModule geoModule, FilterDependencies filterDependencies) {
            this.savedSearchApiProvider = new SavedSearchApiProvider(filterDependencies);
            this.analyticsTrackerProvider = new AnalyticsTrackerProvider(filterDependencies);
            this.userSessionProvider = new UserSessionProvider(filterDependencies);
            this.saveSearchInteractorProvider = SaveSearchInteractor_Factory.create(bookingFilterRepositoryProvider,
                    savedSearchApiProvider, analyticsTrackerProvider, userSessionProvider);
            this.bookingSearchApiProvider = DoubleCheck.provider(SearchModule_ProvideBookingSearchApiFactory.create(networkClientProvider));
            this.bookingSearchRepositoryProvider = DoubleCheck.provider(
                    SearchModule_ProvideBookingSearchRepositoryFactory.create(bookingSearchApiProvider, appLocaleProvider));
            // A single SearchRepository is shared, built over both the booking and the default
            // search repositories.
            this.searchRepositoryProvider = DoubleCheck.provider(
                    SearchModule_ProvideSearchRepositoryFactory.create(bookingSearchRepositoryProvider, defaultSearchRepositoryProvider));
            this.getAdvertsCountInteractorProvider = GetAdvertsCountInteractor_Factory.create(searchRepositoryProvider,
                    bookingFilterRepositoryProvider, filtersProvider);
            this.listingMediatorProvider = new ListingMediatorProvider(filterDependencies);
            this.appRouterProvider = new AppRouterProvider(filterDependencies);
            this.featureFlagsProvider = new FeatureFlagsProvider(filterDependencies);
            // A provider form of FilterNavigator for the ViewModels. Like filterNavigator(), it
            // gives a new instance each time.
            this.filterNavigatorProvider = FilterNavigator_Factory.create(listingMediatorProvider, appRouterProvider, featureFlagsProvider);
            this.accountRepositoryProvider = new AccountRepositoryProvider(filterDependencies);
            this.applyZalrezoMarketFilterInteractorProvider = ApplyZalrezoMarketFilterInteractor_Factory.create(
                    bookingFilterRepositoryProvider, filterRepositoryProvider);
            // Must come after the providers it takes: saveSearch, advertsCount, navigator, account
            // and applyZalrezoMarketFilter, all assigned earlier in this step.
            this.filtersVMProvider = FiltersVM_Factory.create(filterRepositoryProvider, filtersFormProvider,
                    saveSearchInteractorProvider, getAdvertsCountInteractorProvider, filterNavigatorProvider,
                    featureFlagsProvider, appResourcesProvider, accountRepositoryProvider,
                    applyZalrezoMarketFilterInteractorProvider, filterChipsRepositoryProvider);
            this.locationVMProvider = LocationVM_Factory.create(appLocaleProvider, filterRepositoryProvider, appPreferencesProvider);
            this.suggestedCategoriesRepositoryProvider = SuggestedCategoriesRepository_Factory.create(
                    defaultSearchRepositoryProvider, bookingFilterRepositoryProvider, filtersProvider);
            this.categoryVMProvider = CategoryVM_Factory.create(filterRepositoryProvider, suggestedCategoriesRepositoryProvider,
                    appResourcesProvider, bookingFilterStorageProvider, featureFlagsProvider);
            this.parentVMProvider = ParentVM_Factory.create(filterRepositoryProvider, appResourcesProvider,
                    filterNavigatorProvider, featureFlagsProvider);
            // The geo providers below are not cached. Each AddressVM gets its own suggest session,
            // suggester, API and GeoRepository chain.
            this.suggestSessionProvider = GeoModule_ProvideSuggestSessionFactory.create(geoModule);
            this.yandexSuggesterRepositoryProvider = YandexSuggesterRepository_Factory.create(suggestSessionProvider, dispatchersProvider);
            this.yandexGeoCoderApiProvider = GeoModule_ProvideYandexGeoCoderApiFactory.create(geoModule, networkClientProvider);
            this.geoCoderConfigProvider = GeoModule_ProvideGeoCoderConfigFactory.create(geoModule);
            this.geoRepositoryProvider = GeoRepository_Factory.create(yandexGeoCoderApiProvider, dispatchersProvider, geoCoderConfigProvider);
            this.addressSuggestionsRepositoryProvider = AddressSuggestionsRepository_Factory.create(
                    yandexSuggesterRepositoryProvider, geoRepositoryProvider);
        }

        /**
         * Third step. It relies on the geo providers, getAdvertsCountInteractorProvider and
         * featureFlagsProvider from initialize2, and on the earlier shared providers.
         */
        public final void initialize3(FilterModule filterModule, GeoModule geoModule, FilterDependencies filterDependencies) {
            this.addressVMProvider = AddressVM_Factory.create(addressSuggestionsRepositoryProvider, geoRepositoryProvider);
            this.searchHistoryDaoProvider = new SearchHistoryDaoProvider(filterDependencies);
            this.searchHistoryStorageProvider = SearchHistoryStorage_Factory.create(searchHistoryDaoProvider, dispatchersProvider);
            this.searchFormRepositoryProvider = SearchFormRepository_Factory.create(defaultSearchRepositoryProvider,
                    searchHistoryStorageProvider, dispatchersProvider, appResourcesProvider, appLocaleProvider,
                    filtersProvider, getAdvertsCountInteractorProvider);
            this.searchNavigatorProvider = SearchNavigator_Factory.create(listingMediatorProvider);
            this.regionSuggestionControllerProvider = RegionSuggestionController_Factory.create(appPreferencesProvider);
            // The raw cast widens regionSuggestionControllerProvider to the parameter type the
            // SearchVM factory expects.
            this.searchVMProvider = SearchVM_Factory.create(searchFormRepositoryProvider, filterRepositoryProvider,
                    searchHistoryStorageProvider, searchNavigatorProvider, featureFlagsProvider,
                    (Provider) regionSuggestionControllerProvider, geoRepositoryProvider, bookingFilterStorageProvider);
            this.filterChipsVMProvider = FilterChipsVM_Factory.create(filtersProvider, filterChipsRepositoryProvider,
                    experimentsProvider, suggestedCategoriesRepositoryProvider);
            this.multipleFiltersViewModelProvider = MultipleFiltersViewModel_Factory.create(filtersFormProvider,
                    filterRepositoryProvider, appLocaleProvider);
            this.searchWidgetViewModelProvider = SearchWidgetViewModel_Factory.create(appResourcesProvider,
                    appLocaleProvider, filtersProvider);
            // Assigned last in this step, yet it only reads providers created earlier. It is
            // cached so that all injected screens share one FilterParameterSheets.
            this.filterParameterSheetsProvider = DoubleCheck.provider(FilterParameterSheets_Factory.create(filtersProvider,
                    appLocaleProvider, analyticsTrackerProvider, bookingFilterRepositoryProvider, featureFlagsProvider));
        }

        public final AddressFragment injectAddressFragment(AddressFragment fragment) {
            AddressFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            return fragment;
        }

        public final ListFilterDialog injectListFilterDialog(ListFilterDialog dialog) {
            ListFilterDialog_MembersInjector.injectViewModelFactory(dialog, viewModelFactory());
            ListFilterDialog_MembersInjector.injectAnalyticsTracker(dialog,
                    Preconditions.checkNotNullFromComponent(filterDependencies.analyticsTracker()));
            return dialog;
        }

        public final CategoryActivity injectCategoryActivity(CategoryActivity activity) {
            CategoryActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactory());
            return activity;
        }

        public final FilterActivity injectFilterActivity(FilterActivity activity) {
            FilterActivity_MembersInjector.injectFilterNavigator(activity, filterNavigator());
            return activity;
        }

        public final FilterChipsWidget injectFilterChipsWidget(FilterChipsWidget widget) {
            FilterChipsWidget_MembersInjector.injectViewModelFactory(widget, viewModelFactory());
            FilterChipsWidget_MembersInjector.injectAnalyticsTracker(widget,
                    Preconditions.checkNotNullFromComponent(filterDependencies.analyticsTracker()));
            return widget;
        }

        /**
         * FilterLauncher receives only the shared FilterParameterSheets and no ViewModel factory.
         */
        public final FilterLauncher injectFilterLauncher(FilterLauncher filterLauncher) {
            FilterLauncher_MembersInjector.injectFilterParameterSheets(filterLauncher, filterParameterSheetsProvider.get());
            return filterLauncher;
        }

        public final FilterParameterActivity injectFilterParameterActivity(FilterParameterActivity activity) {
            FilterParameterActivity_MembersInjector.injectAnalyticsTracker(activity,
                    Preconditions.checkNotNullFromComponent(filterDependencies.analyticsTracker()));
            return activity;
        }

        /**
         * Both fields are stored before the initialize steps run. The providers built there only
         * capture filterDependencies, so they work whatever order these two assignments take.
         */
        public FilterComponentImpl(FilterModule filterModule, GeoModule geoModule, FilterDependencies filterDependencies) {
            this.filterModule = filterModule;
            this.filterDependencies = filterDependencies;
            initialize(filterModule, geoModule, filterDependencies);
            initialize2(filterModule, geoModule, filterDependencies);
            initialize3(filterModule, geoModule, filterDependencies);
        }

        /**
         * This provider and the ones below all follow one rule: get() reads from
         * FilterDependencies on every call, and throws if the dependency returns null.
         */
        public static final class FiltersProvider implements Provider<Filters> {
            public final FilterDependencies filterDependencies;

            public FiltersProvider(FilterDependencies filterDependencies) {
                this.filterDependencies = filterDependencies;
            }

            @Override
            public Filters get() {
                return Preconditions.checkNotNullFromComponent(filterDependencies.filters());
            }
        }

        public static final class FilterSearchParamsProvider implements Provider<FilterSearchParams> {
            public final FilterDependencies filterDependencies;

            public FilterSearchParamsProvider(FilterDependencies filterDependencies) {
                this.filterDependencies = filterDependencies;
            }

            @Override
            public FilterSearchParams get() {
                return Preconditions.checkNotNullFromComponent(filterDependencies.filterSearchParams());
            }
        }

        public static final class AppLocaleProvider implements Provider<AppLocale> {
            public final FilterDependencies filterDependencies;

            public AppLocaleProvider(FilterDependencies filterDependencies) {
                this.filterDependencies = filterDependencies;
            }

            @Override
            public AppLocale get() {
                return Preconditions.checkNotNullFromComponent(filterDependencies.appLocale());
            }
        }

        public static final class NetworkClientProvider implements Provider<NetworkClient> {
            public final FilterDependencies filterDependencies;

            public NetworkClientProvider(FilterDependencies filterDependencies) {
                this.filterDependencies = filterDependencies;
            }

            @Override
            public NetworkClient get() {
                return Preconditions.checkNotNullFromComponent(filterDependencies.networkClient());
            }
        }

        public static final class FavoritesRepositoryProvider implements Provider<FavoritesRepository> {
            public final FilterDependencies filterDependencies;

            public FavoritesRepositoryProvider(FilterDependencies filterDependencies) {
                this.filterDependencies = filterDependencies;
            }

            @Override
            public FavoritesRepository get() {
                return Preconditions.checkNotNullFromComponent(filterDependencies.favoritesRepository());
            }
        }

        public static final class ScopeProvider implements Provider<CoroutineScope> {
            public final FilterDependencies filterDependencies;

            public ScopeProvider(FilterDependencies filterDependencies) {
                this.filterDependencies = filterDependencies;
            }

            @Override
            public CoroutineScope get() {
                return Preconditions.checkNotNullFromComponent(filterDependencies.scope());
            }
        }

        public static final class AppPreferencesProvider implements Provider<AppPreferences> {
            public final FilterDependencies filterDependencies;

            public AppPreferencesProvider(FilterDependencies filterDependencies) {
                this.filterDependencies = filterDependencies;
            }

            @Override
            public AppPreferences get() {
                return Preconditions.checkNotNullFromComponent(filterDependencies.appPreferences());
            }
        }

        public static final class DispatchersProvider implements Provider<AppDispatchers> {
            public final FilterDependencies filterDependencies;

            public DispatchersProvider(FilterDependencies filterDependencies) {
                this.filterDependencies = filterDependencies;
            }

            @Override
            public AppDispatchers get() {
                return Preconditions.checkNotNullFromComponent(filterDependencies.dispatchers());
            }
        }

        public static final class AppResourcesProvider implements Provider<AppResources> {
            public final FilterDependencies filterDependencies;

            public AppResourcesProvider(FilterDependencies filterDependencies) {
                this.filterDependencies = filterDependencies;
            }

            @Override
            public AppResources get() {
                return Preconditions.checkNotNullFromComponent(filterDependencies.appResources());
            }
        }

        public static final class BookingFilterStorageProvider implements Provider<ValueStorage<BookingFilterContent>> {
            public final FilterDependencies filterDependencies;

            public BookingFilterStorageProvider(FilterDependencies filterDependencies) {
                this.filterDependencies = filterDependencies;
            }

            @Override
            public ValueStorage<BookingFilterContent> get() {
                return Preconditions.checkNotNullFromComponent(filterDependencies.bookingFilterStorage());
            }
        }

        public static final class ExperimentsProvider implements Provider<Experiments> {
            public final FilterDependencies filterDependencies;

            public ExperimentsProvider(FilterDependencies filterDependencies) {
                this.filterDependencies = filterDependencies;
            }

            @Override
            public Experiments get() {
                return Preconditions.checkNotNullFromComponent(filterDependencies.experiments());
            }
        }

        public static final class ListingConfigProviderProvider implements Provider<ListingConfigProvider> {
            public final FilterDependencies filterDependencies;

            public ListingConfigProviderProvider(FilterDependencies filterDependencies) {
                this.filterDependencies = filterDependencies;
            }

            @Override
            public ListingConfigProvider get() {
                return Preconditions.checkNotNullFromComponent(filterDependencies.listingConfigProvider());
            }
        }

        public static final class SavedSearchApiProvider implements Provider<SavedSearchApi> {
            public final FilterDependencies filterDependencies;

            public SavedSearchApiProvider(FilterDependencies filterDependencies) {
                this.filterDependencies = filterDependencies;
            }

            @Override
            public SavedSearchApi get() {
                return Preconditions.checkNotNullFromComponent(filterDependencies.savedSearchApi());
            }
        }

        public static final class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
            public final FilterDependencies filterDependencies;

            public AnalyticsTrackerProvider(FilterDependencies filterDependencies) {
                this.filterDependencies = filterDependencies;
            }

            @Override
            public AnalyticsTracker get() {
                return Preconditions.checkNotNullFromComponent(filterDependencies.analyticsTracker());
            }
        }

        public static final class UserSessionProvider implements Provider<UserSession> {
            public final FilterDependencies filterDependencies;

            public UserSessionProvider(FilterDependencies filterDependencies) {
                this.filterDependencies = filterDependencies;
            }

            @Override
            public UserSession get() {
                return Preconditions.checkNotNullFromComponent(filterDependencies.userSession());
            }
        }

        public static final class ListingMediatorProvider implements Provider<ListingMediator> {
            public final FilterDependencies filterDependencies;

            public ListingMediatorProvider(FilterDependencies filterDependencies) {
                this.filterDependencies = filterDependencies;
            }

            @Override
            public ListingMediator get() {
                return Preconditions.checkNotNullFromComponent(filterDependencies.listingMediator());
            }
        }

        public static final class AppRouterProvider implements Provider<AppRouter> {
            public final FilterDependencies filterDependencies;

            public AppRouterProvider(FilterDependencies filterDependencies) {
                this.filterDependencies = filterDependencies;
            }

            @Override
            public AppRouter get() {
                return Preconditions.checkNotNullFromComponent(filterDependencies.appRouter());
            }
        }

        public static final class FeatureFlagsProvider implements Provider<FeatureFlags> {
            public final FilterDependencies filterDependencies;

            public FeatureFlagsProvider(FilterDependencies filterDependencies) {
                this.filterDependencies = filterDependencies;
            }

            @Override
            public FeatureFlags get() {
                return Preconditions.checkNotNullFromComponent(filterDependencies.featureFlags());
            }
        }

        public static final class AccountRepositoryProvider implements Provider<AccountRepository> {
            public final FilterDependencies filterDependencies;

            public AccountRepositoryProvider(FilterDependencies filterDependencies) {
                this.filterDependencies = filterDependencies;
            }

            @Override
            public AccountRepository get() {
                return Preconditions.checkNotNullFromComponent(filterDependencies.accountRepository());
            }
        }

        public static final class SearchHistoryDaoProvider implements Provider<SearchHistoryDao> {
            public final FilterDependencies filterDependencies;

            public SearchHistoryDaoProvider(FilterDependencies filterDependencies) {
                this.filterDependencies = filterDependencies;
            }

            @Override
            public SearchHistoryDao get() {
                return Preconditions.checkNotNullFromComponent(filterDependencies.searchHistoryDao());
            }
        }
    }
}
