/*
 * Builds the object graph for the filter and search screens and pushes it into activities,
 * fragments, widgets and the navigator. The Factory takes a FilterDependencies and creates a
 * component; the constructor then assigns every provider field in two ordered steps, initialize
 * before initialize2. Outside values are reached through small nested provider classes that call
 * FilterDependencies on each get and reject nulls. Factories and lambdas combine those into
 * repositories, interactors and nine ViewModel providers, and a class-keyed map of the ViewModel
 * providers is handed to FilterModule to make a ViewModelProvider.Factory. Only the
 * FilterParameterSheets provider is wrapped in DoubleCheck, and the inject methods may be called
 * once create has returned.
 */
package filter.di;

import analytics.AnalyticsTracker;
import analytics.firebase.AnalyticsLogger;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics11.FiltersAnalyticsTracker;
import app.filter.category.SuggestedCategoryFragment;
import app.filter.category.PromoSelectionCategoryFragment;
import app.filter.category.ChildCategoryFragment;
import app.filter.category.ListFieldInjector;
import app.filter.category.ParentCategoryFragment;
import app.filter.category.ScreenFieldInjector;
import app.filter.category.UploadFieldInjector;
import app.filter.category.ZoneFieldInjector;
import app.analytics12.EventTracker;
import app.core.ApplicationProvider;
import app.device.LocaleSource;
import app.mediator.FeatureProvider;
import app.parameters.FilterSearchParams;
import app.prefs.PreferencesFactory;
import app.prefs.RegionSuggestions;
import app.preferences2.PreferencesStore;
import app.resources.StringProvider;
import app.storage4.MutableValueHolder;

import auth4.LoginHandler;

import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.filter.FilterFragmentInjector;
import by.zalrezo.filter.FilterNavigatorImpl;
import by.zalrezo.filter.Filters;
import by.zalrezo.filter.SearchParamsBuilder;
import by.zalrezo.filter.data.ApplyZalrezoMarketFilterInteractor;
import by.zalrezo.filter.data.ApplyZalrezoMarketFilterInteractorFactory;
import by.zalrezo.filter.data.FilterRepository;
import by.zalrezo.filter.data.FilterRepositoryFactory;
import by.zalrezo.filter.data.GetAdvertsCountInteractor;
import by.zalrezo.filter.data.GetAdvertsCountInteractorFactory;
import by.zalrezo.filter.data.GetFilterItemsInteractor;
import by.zalrezo.filter.data.GetFilterItemsInteractorFactory;
import by.zalrezo.filter.data.GetMultipleFilterItemsInteractor;
import by.zalrezo.filter.data.GetMultipleFilterItemsInteractorFactory;
import by.zalrezo.filter.data.SaveSearchInteractor;
import by.zalrezo.filter.data.SaveSearchInteractorFactory;
import by.zalrezo.filter.data.SearchFormRepository;
import by.zalrezo.filter.data.SearchFormRepositoryFactory;
import by.zalrezo.filter.data.SuggestedCategoriesRepository;
import by.zalrezo.filter.data.SuggestedCategoriesRepositoryFactory;
import by.zalrezo.filter.data.history.SearchHistoryStorage;
import by.zalrezo.filter.data.history.SearchHistoryStorageFactory;
import by.zalrezo.filter.ui.FilterActivity;
import by.zalrezo.filter.ui.FilterActivityMembersInjector;
import by.zalrezo.filter.ui.FilterFragmentMembersInjector;
import by.zalrezo.filter.ui.FiltersFragment;
import by.zalrezo.filter.ui.address.AddressFilterFragment;
import by.zalrezo.filter.ui.address.AddressFragmentMembersInjector;
import by.zalrezo.filter.ui.address.AddressVM;
import by.zalrezo.filter.ui.address.AddressVMFactory;
import by.zalrezo.filter.ui.category.CategoryActivity;
import by.zalrezo.filter.ui.category.CategoryActivityMembersInjector;
import by.zalrezo.filter.ui.category.CategoryVM;
import by.zalrezo.filter.ui.category.CategoryVMFactory;
import by.zalrezo.filter.ui.category.ParentVM;
import by.zalrezo.filter.ui.category.ParentVMFactory;
import by.zalrezo.filter.ui.data.FilterItem;
import by.zalrezo.filter.ui.data.FilterItemFactory;
import by.zalrezo.filter.ui.filters.FilterParameterActivity;
import by.zalrezo.filter.ui.filters.FilterParameterActivityMembersInjector;
import by.zalrezo.filter.ui.filters.FilterParameterSheets;
import by.zalrezo.filter.ui.filters.FilterParameterViewModelFactory;
import by.zalrezo.filter.ui.filters.FiltersForm;
import by.zalrezo.filter.ui.filters.FiltersFormFactory;
import by.zalrezo.filter.ui.filters.FiltersVM;
import by.zalrezo.filter.ui.filters.FiltersVMFactory;
import by.zalrezo.filter.ui.location.LocationActivity;
import by.zalrezo.filter.ui.location.LocationActivityInjector;
import by.zalrezo.filter.ui.location.LocationVM;
import by.zalrezo.filter.ui.location.LocationVMFactory;
import by.zalrezo.filter.ui.multiple.MultipleFiltersFragment;
import by.zalrezo.filter.ui.multiple.MultipleFiltersFragmentInjector;
import by.zalrezo.filter.ui.multiple.MultipleFiltersViewModel;
import by.zalrezo.filter.ui.multiple.MultipleFiltersViewModelFactory;
import by.zalrezo.filter.ui.search.SearchAnalytics;
import by.zalrezo.filter.ui.search.SearchFiltersFactory;
import by.zalrezo.filter.ui.search.SearchFragment;
import by.zalrezo.filter.ui.search.SearchFragmentInjector;
import by.zalrezo.filter.ui.search.SearchVM;
import by.zalrezo.filter.ui.search.SearchVMFactory;
import by.zalrezo.filter.ui.search.widget.SearchWidget;
import by.zalrezo.filter.ui.search.widget.SearchWidgetInjector;
import by.zalrezo.filter.ui.search.widget.SearchWidgetViewModel;
import by.zalrezo.filter.ui.search.widget.SearchWidgetViewModelFactory;
import by.zalrezo.filter.ui.widget.chips.FilterChipsVM;
import by.zalrezo.filter.ui.widget.chips.FilterChipsVMFactory;
import by.zalrezo.filter.ui.widget.chips.FilterChipsWidget;
import by.zalrezo.filter.ui.widget.chips.FilterChipsWidgetInjector;
import by.zalrezo.filter.ui.widget.chips.data.FilterChipsRepository;
import by.zalrezo.geo.backend.api.YandexGeoCoderApi;
import by.zalrezo.geo.data.GeoRepository;
import by.zalrezo.geo.data.SuggestRepositorySelector;
import by.zalrezo.geo.data.SuggestResponseMapper;
import by.zalrezo.geo.data.SuggestSessionFactory;
import by.zalrezo.geo.data.YandexSuggesterRepository;
import by.zalrezo.geo.data.YandexSuggesterRepository_Factory;
import by.zalrezo.local.storage.core.models.BookingFilterContent;
import by.zalrezo.saved.search.SavedSearchApi;
import by.zalrezo.search.DefaultSearchRepository;
import by.zalrezo.search.SearchRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import geo.di.GeoModule;

import java.util.Map;

import listing.ListingConfigProvider;

/**
 * Entry point for building the filter component. It holds no state itself, so everything lives in
 * the component instance its factory creates.
 */
public final class DaggerFilterComponent {
    /**
     * Returns a new Factory on each call. The factory keeps no fields, so any instance works, and
     * each create call on it yields an independent component.
     */
    public static FilterComponent.Factory factory() {
        return new Factory();
    }

    /**
     * Its single create method is the only path shown that constructs FilterComponentImpl, and it
     * always supplies freshly made modules.
     */
    public static final class Factory implements FilterComponent.Factory {
        @Override
        public FilterComponent create(FilterDependencies filterDependencies) {
            // A null dependencies object fails here at once with a NullPointerException, before
            // any provider is wired, instead of failing later inside some get call.
            Preconditions.checkNotNull(filterDependencies);
            // New FilterModule and GeoModule instances per component make the cached
            // FilterParameterSheets per component. Calling create twice gives two graphs that
            // share nothing but the FilterDependencies passed in.
            return new FilterComponentImpl(new FilterModule(), new GeoModule(), filterDependencies);
        }

        public Factory() {
        }
    }

    /**
     * Keeps every provider as a field. The fields are non-final because initialize and initialize2
     * assign them after construction starts; later they are read by the inject methods and by the
     * ViewModel map.
     */
    public static final class FilterComponentImpl extends FilterComponent {
        /**
         * The twenty fields from here down to yandexGeoCoderApiProvider each forward one
         * FilterDependencies method through a nested provider class. The fields after them are
         * built by factory create calls, lambdas or DoubleCheck.
         */
        public Provider<Filters> filtersProvider;
        public Provider<FilterSearchParams> filterSearchParamsProvider;
        public Provider<LocaleSource> appLocaleProvider;
        public Provider<AppPreferences> appPreferencesProvider;
        public Provider<DispatcherProvider> dispatcherProvider;
        public Provider<StringProvider> stringProvider;
        public Provider<MutableValueHolder<BookingFilterContent>> bookingFilterStorageProvider;
        public Provider<ListingConfigProvider> listingConfigProviderProvider;
        public Provider<SavedSearchApi> savedSearchApiProvider;
        public Provider<AnalyticsTracker> analyticsTrackerProvider;
        public Provider<LoginHandler> loginHandlerProvider;
        public Provider<FeatureProvider> featureProvider;
        public Provider<DefaultSearchRepository> defaultSearchRepositoryProvider;
        public Provider<SearchRepository> searchRepositoryProvider;
        public Provider<SearchParamsBuilder> filterQueryComposerProvider;
        public Provider<PreferencesStore> preferencesStoreProvider;
        public Provider<ApplicationProvider> applicationProvider;
        public Provider<EventTracker> eventTrackerProvider;
        public Provider<AnalyticsLogger> analyticsLoggerProvider;
        public Provider<YandexGeoCoderApi> yandexGeoCoderApiProvider;
        public Provider<FilterItem.FilterItemBuilder> filterItemBuilderProvider;
        public Provider<FilterRepository> filterRepositoryProvider;
        public Provider<GetFilterItemsInteractor> getFilterItemsInteractorProvider;
        public Provider<GetMultipleFilterItemsInteractor> getMultipleFilterItemsInteractorProvider;
        public Provider<FilterChipsRepository> filterChipsRepositoryProvider;
        public Provider<FiltersForm> filtersFormProvider;
        public Provider<SaveSearchInteractor> saveSearchInteractorProvider;
        public Provider<GetAdvertsCountInteractor> getAdvertsCountInteractorProvider;
        public Provider<ApplyZalrezoMarketFilterInteractor> applyZalrezoMarketFilterInteractorProvider;
        public Provider<FiltersAnalyticsTracker> filtersAnalyticsTrackerProvider;
        public Provider<FiltersVM> filtersVMProvider;
        public Provider<LocationVM> locationVMProvider;
        public Provider<SuggestedCategoriesRepository> suggestedCategoriesRepositoryProvider;
        public Provider<CategoryVM> categoryVMProvider;
        public Provider<ParentVM> parentVMProvider;
        public Provider<SuggestSessionFactory> suggestSessionFactoryProvider;
        public Provider<YandexSuggesterRepository> yandexSuggesterRepositoryProvider;
        public Provider<SuggestResponseMapper> suggestResponseMapperProvider;
        public Provider<GeoRepository> geoRepositoryProvider;
        public Provider<SuggestRepositorySelector> suggestRepositorySelectorProvider;
        public Provider<AddressVM> addressVMProvider;
        public Provider<FilterChipsVM> filterChipsVMProvider;
        public Provider<MultipleFiltersViewModel> multipleFiltersViewModelProvider;
        public Provider<SearchWidgetViewModel> searchWidgetViewModelProvider;
        public Provider<SearchHistoryStorage> searchHistoryStorageProvider;
        public Provider<SearchFormRepository> searchFormRepositoryProvider;
        public Provider<SearchAnalytics> searchAnalyticsProvider;
        public Provider<RegionSuggestions> regionSuggestionsProvider;
        public Provider<SearchVM> searchVMProvider;
        public Provider<FilterParameterSheets> filterParameterSheetsProvider;
        public final FilterComponentImpl filterComponentImpl = this;
        /**
         * Assigned in the constructor before initialize runs, and passed by viewModelFactory to
         * ViewModelFactoryProvider on every call.
         */
        public final FilterModule filterModule;
        /**
         * Read directly by the inject methods and by filtersAnalyticsTracker, and also given to
         * each nested provider class. The lambda in filtersAnalyticsTrackerProvider reads this
         * field only when invoked, so it must be set before any get.
         */
        public final FilterDependencies filterDependencies;

        /**
         * Each field gets a freshly built ViewModelProvider.Factory. The FilterParameterSheets,
         * however, is the one instance shared across the component.
         */
        public final FiltersFragment injectFiltersFragment(FiltersFragment fragment) {
            // The nine ViewModel providers inside the new factory are the component's own fields,
            // so FiltersVM instances for every screen come from the same filtersVMProvider.
            FilterFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            // Reads appLocale() from FilterDependencies on each injection. A null result throws
            // from checkNotNullFromComponent and stops injection partway, leaving the ViewModel
            // factory already set but the later fields unset.
            FilterFragmentMembersInjector.injectAnalytics(fragment,
                    Preconditions.checkNotNullFromComponent(filterDependencies.appLocale()));
            // filtersAnalyticsTracker() constructs a new tracker, so this fragment's tracker is a
            // different object from the ones FilterActivity or LocationActivity receive.
            FilterFragmentMembersInjector.injectFilterTracker(fragment, filtersAnalyticsTracker());
            FilterFragmentMembersInjector.injectTracker(fragment,
                    Preconditions.checkNotNullFromComponent(filterDependencies.analyticsTracker()));
            FilterFragmentMembersInjector.injectMediator(fragment,
                    Preconditions.checkNotNullFromComponent(filterDependencies.featureProvider()));
            // The same FilterParameterSheets instance is also injected into
            // MultipleFiltersFragment, SearchWidget and FilterNavigatorImpl.
            FilterFragmentMembersInjector.injectFiltersFragmentFactory(fragment, filterParameterSheetsProvider.get());
            // Returns the same fragment it was given. The inject override drops this return value.
            return fragment;
        }

        /**
         * Location screen: a factory whose map includes LocationVM, plus a freshly built analytics
         * tracker.
         */
        public final LocationActivity injectLocationActivity(LocationActivity activity) {
            LocationActivityInjector.injectViewModelFactory(activity, viewModelFactory());
            LocationActivityInjector.injectAnalyticsTracker(activity, filtersAnalyticsTracker());
            return activity;
        }

        /**
         * The sheets instance comes from the DoubleCheck cache. Whichever injected screen calls
         * get first builds it, and every later call returns that same object.
         */
        public final MultipleFiltersFragment injectMultipleFiltersFragment(MultipleFiltersFragment fragment) {
            MultipleFiltersFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
            MultipleFiltersFragmentInjector.injectFilterParameterSheets(fragment, filterParameterSheetsProvider.get());
            MultipleFiltersFragmentInjector.injectAnalyticsTracker(fragment, filtersAnalyticsTracker());
            return fragment;
        }

        /**
         * The feature provider is read and null-checked first. A null there leaves the widget with
         * none of its three fields set.
         */
        public final SearchWidget injectSearchWidget(SearchWidget widget) {
            SearchWidgetInjector.injectFeatureProvider(widget,
                    Preconditions.checkNotNullFromComponent(filterDependencies.featureProvider()));
            SearchWidgetInjector.injectFilterParameterSheets(widget, filterParameterSheetsProvider.get());
            SearchWidgetInjector.injectViewModelFactory(widget, viewModelFactory());
            return widget;
        }

        /**
         * Only the ViewModel factory is injected. The SearchVM it can produce is built from the
         * search-form, history and geo providers wired in initialize2.
         */
        public final SearchFragment injectSearchFragment(SearchFragment fragment) {
            SearchFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
            return fragment;
        }

        /**
         * Maps each ViewModel class to its provider. Adding a ViewModel means adding one put here
         * and raising the expected size, which is currently 9 to match the nine entries.
         */
        public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            // MapBuilder is sized for exactly nine entries. The raw Provider casts widen each typed
            // provider so it fits the shared map value type.
            return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(9)
                    .put(FiltersVM.class, (Provider) filtersVMProvider)
                    .put(LocationVM.class, (Provider) locationVMProvider)
                    .put(CategoryVM.class, (Provider) categoryVMProvider)
                    .put(ParentVM.class, (Provider) parentVMProvider)
                    .put(AddressVM.class, (Provider) addressVMProvider)
                    .put(FilterChipsVM.class, (Provider) filterChipsVMProvider)
                    .put(MultipleFiltersViewModel.class, (Provider) multipleFiltersViewModelProvider)
                    .put(SearchWidgetViewModel.class, (Provider) searchWidgetViewModelProvider)
                    .put(SearchVM.class, (Provider) searchVMProvider)
                    .build();
        }

        /**
         * Called by twelve of the fifteen inject methods, and nothing is cached between calls:
         * each call rebuilds the nine-entry map and asks FilterModule for a new factory. For
         * example, injecting FiltersFragment and then SearchFragment makes two maps and two
         * factories, but both map FiltersVM.class to the same filtersVMProvider field.
         */
        public final ViewModelProvider.Factory viewModelFactory() {
            // Calls the static helper directly rather than creating a ViewModelFactoryProvider
            // instance. It passes the finished map, not a Provider of it.
            return ViewModelFactoryProvider.provideViewModelFactory(filterModule, mapOfClassOfAndProviderOfViewModel());
        }

        /**
         * Built on every call rather than cached. The three analytics sinks are read and
         * null-checked again each time.
         */
        public final FiltersAnalyticsTracker filtersAnalyticsTracker() {
            // Java evaluates the arguments left to right. A null eventTracker therefore throws
            // before analyticsLogger or analyticsTracker is read.
            return new FiltersAnalyticsTracker(Preconditions.checkNotNullFromComponent(filterDependencies.eventTracker()),
                    Preconditions.checkNotNullFromComponent(filterDependencies.analyticsLogger()),
                    Preconditions.checkNotNullFromComponent(filterDependencies.analyticsTracker()));
        }

        /**
         * Only the ViewModel factory is injected. AddressVM behind it depends on
         * suggestRepositorySelectorProvider and geoRepositoryProvider from initialize2.
         */
        public final AddressFilterFragment injectAddressFilterFragment(AddressFilterFragment fragment) {
            AddressFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
            return fragment;
        }

        /**
         * The four category fragments take the same two fields: a fresh ViewModel factory and the
         * feature provider read from FilterDependencies.
         */
        public final ParentCategoryFragment injectParentCategoryFragment(ParentCategoryFragment fragment) {
            // The factory is set before the feature provider. A null feature provider therefore
            // leaves this fragment with its factory injected and its handler unset; the other
            // three category fragments behave the same way.
            UploadFieldInjector.setViewModelFactory(fragment, viewModelFactory());
            UploadFieldInjector.setHandler(fragment, Preconditions.checkNotNullFromComponent(filterDependencies.featureProvider()));
            return fragment;
        }

        public final ChildCategoryFragment injectChildCategoryFragment(ChildCategoryFragment fragment) {
            ListFieldInjector.setViewModelFactory(fragment, viewModelFactory());
            ListFieldInjector.setHandler(fragment, Preconditions.checkNotNullFromComponent(filterDependencies.featureProvider()));
            return fragment;
        }

        public final SuggestedCategoryFragment injectSuggestedCategoryFragment(SuggestedCategoryFragment fragment) {
            ScreenFieldInjector.setViewModelFactory(fragment, viewModelFactory());
            ScreenFieldInjector.setHandler(fragment, Preconditions.checkNotNullFromComponent(filterDependencies.featureProvider()));
            return fragment;
        }

        public final PromoSelectionCategoryFragment injectPromoSelectionCategoryFragment(PromoSelectionCategoryFragment fragment) {
            ZoneFieldInjector.setViewModelFactory(fragment, viewModelFactory());
            ZoneFieldInjector.setHandler(fragment, Preconditions.checkNotNullFromComponent(filterDependencies.featureProvider()));
            return fragment;
        }

        /**
         * CategoryActivity gets only the factory, not the feature provider its fragments receive.
         * CategoryVM and ParentVM behind the factory both take filterRepositoryProvider.
         */
        public final CategoryActivity injectCategoryActivity(CategoryActivity activity) {
            CategoryActivityMembersInjector.injectViewModelFactory(activity, viewModelFactory());
            return activity;
        }

        /**
         * The only field set is a new FiltersAnalyticsTracker, so no ViewModel map is built. All
         * three analytics sinks must be non-null or this throws.
         */
        public final FilterActivity injectFilterActivity(FilterActivity activity) {
            FilterActivityMembersInjector.injectFilterDependency(activity, filtersAnalyticsTracker());
            return activity;
        }

        /**
         * FilterChipsVM behind this factory takes filterChipsRepositoryProvider, which creates a
         * new FilterChipsRepository on every get.
         */
        public final FilterChipsWidget injectFilterChipsWidget(FilterChipsWidget widget) {
            FilterChipsWidgetInjector.injectViewModelFactory(widget, viewModelFactory());
            FilterChipsWidgetInjector.injectFeatureProvider(widget,
                    Preconditions.checkNotNullFromComponent(filterDependencies.featureProvider()));
            return widget;
        }

        /**
         * FilterNavigatorImpl receives only the shared FilterParameterSheets and no ViewModel factory.
         */
        public final FilterNavigatorImpl injectFilterNavigatorImpl(FilterNavigatorImpl filterNavigator) {
            FilterFragmentInjector.injectFilterNavigatorImplUiState(filterNavigator, filterParameterSheetsProvider.get());
            return filterNavigator;
        }

        /**
         * Passes the FeatureProvider read from FilterDependencies. No map or ViewModel factory is
         * built for this activity.
         */
        public final FilterParameterActivity injectFilterParameterActivity(FilterParameterActivity activity) {
            FilterParameterActivityMembersInjector.injectViewModelFactory(activity,
                    Preconditions.checkNotNullFromComponent(filterDependencies.featureProvider()));
            return activity;
        }

        /**
         * Stores the module and dependencies first, then runs the two wiring steps. Once the
         * constructor returns, every provider field has been assigned and any inject method may be
         * called.
         */
        public FilterComponentImpl(FilterModule filterModule, GeoModule geoModule, FilterDependencies filterDependencies) {
            this.filterModule = filterModule;
            this.filterDependencies = filterDependencies;
            // initialize must run first. initialize2 passes dispatcherProvider,
            // filtersFormProvider, filterRepositoryProvider and others into factories, and Java
            // hands over each field's value at that moment, so a field still null then would stay
            // null inside the factory.
            initialize(filterModule, geoModule, filterDependencies);
            initialize2(filterModule, geoModule, filterDependencies);
        }

        /**
         * Each inject override is a FilterComponent entry point. It only delegates to the matching
         * injectX method.
         */
        @Override
        public void inject(FilterNavigatorImpl filterNavigator) {
            injectFilterNavigatorImpl(filterNavigator);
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
        public void inject(AddressFilterFragment fragment) {
            injectAddressFilterFragment(fragment);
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
        public void inject(SearchWidget widget) {
            injectSearchWidget(widget);
        }

        @Override
        public void inject(SearchFragment fragment) {
            injectSearchFragment(fragment);
        }

        @Override
        public void inject(FilterChipsWidget widget) {
            injectFilterChipsWidget(widget);
        }

        @Override
        public void inject(ParentCategoryFragment fragment) {
            injectParentCategoryFragment(fragment);
        }

        @Override
        public void inject(ChildCategoryFragment fragment) {
            injectChildCategoryFragment(fragment);
        }

        @Override
        public void inject(SuggestedCategoryFragment fragment) {
            injectSuggestedCategoryFragment(fragment);
        }

        @Override
        public void inject(PromoSelectionCategoryFragment fragment) {
            injectPromoSelectionCategoryFragment(fragment);
        }

        /**
         * Together with initialize2, this runs only from the constructor, in this order. Later
         * steps read providers that earlier steps assigned, so reordering would pass null
         * providers into factories.
         */
        public final void initialize(FilterModule filterModule, GeoModule geoModule, FilterDependencies filterDependencies) {
            // Creating these wrappers does not call FilterDependencies. Nothing is read from the
            // dependencies until some get runs.
            this.filtersProvider = new FiltersProvider(filterDependencies);
            this.filterSearchParamsProvider = new FilterSearchParamsProvider(filterDependencies);
            this.appLocaleProvider = new AppLocaleProvider(filterDependencies);
            this.appPreferencesProvider = new AppPreferencesProvider(filterDependencies);
            this.dispatcherProvider = new DispatcherProviderProvider(filterDependencies);
            this.stringProvider = new StringProviderProvider(filterDependencies);
            this.bookingFilterStorageProvider = new BookingFilterStorageProvider(filterDependencies);
            this.listingConfigProviderProvider = new ListingConfigProviderProvider(filterDependencies);
            this.savedSearchApiProvider = new SavedSearchApiProvider(filterDependencies);
            this.analyticsTrackerProvider = new AnalyticsTrackerProvider(filterDependencies);
            this.loginHandlerProvider = new LoginHandlerProvider(filterDependencies);
            this.featureProvider = new FeatureProviderProvider(filterDependencies);
            // This field reads searchRepository(), while the next reads routedSearchRepository().
            // The default one feeds the filter, suggested-category and search-form repositories;
            // the routed one feeds only the adverts-count interactor.
            this.defaultSearchRepositoryProvider = new SearchRepositoryProvider(filterDependencies);
            this.searchRepositoryProvider = new RoutedSearchRepositoryProvider(filterDependencies);
            this.filterQueryComposerProvider = new FilterQueryComposerProvider(filterDependencies);
            this.preferencesStoreProvider = new PreferencesStoreProvider(filterDependencies);
            this.applicationProvider = new ApplicationProviderProvider(filterDependencies);
            this.eventTrackerProvider = new EventTrackerProvider(filterDependencies);
            this.analyticsLoggerProvider = new AnalyticsLoggerProvider(filterDependencies);
            this.yandexGeoCoderApiProvider = new YandexGeoCoderApiProvider(filterDependencies);
            // FilterRepository combines filters, search params, locale, the default search
            // repository, dispatchers and strings. Most ViewModels built below take this provider.
            this.filterRepositoryProvider = FilterRepositoryFactory.create(filtersProvider, filterSearchParamsProvider,
                    appLocaleProvider, defaultSearchRepositoryProvider, dispatcherProvider, stringProvider);
            // The item builder combines strings and locale. It is shared by the single and
            // multiple filter-item interactors on the next lines.
            this.filterItemBuilderProvider = FilterItemFactory.create(stringProvider, appLocaleProvider);
            this.getFilterItemsInteractorProvider = GetFilterItemsInteractorFactory.create(filtersProvider, filterItemBuilderProvider);
            this.getMultipleFilterItemsInteractorProvider = GetMultipleFilterItemsInteractorFactory.create(filtersProvider,
                    filterItemBuilderProvider);
            // Unlike the factory calls, this lambda reads the component's fields when get runs,
            // not when assigned, and builds a new repository each time. The same provider goes to
            // filtersForm, filtersVM and filterChipsVM.
            this.filterChipsRepositoryProvider = () -> new FilterChipsRepository(appLocaleProvider.get(), stringProvider.get(),
                    dispatcherProvider.get(), filterQueryComposerProvider.get(), preferencesStoreProvider.get());
            // Needs the interactor, repository, chips and listing-config providers assigned above,
            // so it must stay after them.
            this.filtersFormProvider = FiltersFormFactory.create(getFilterItemsInteractorProvider,
                    getMultipleFilterItemsInteractorProvider, filterRepositoryProvider, filterQueryComposerProvider,
                    preferencesStoreProvider, dispatcherProvider, stringProvider, filterChipsRepositoryProvider,
                    appLocaleProvider, listingConfigProviderProvider);
            // Saving a search combines the query composer, the saved-search API, the feature
            // provider and the application provider.
            this.saveSearchInteractorProvider = SaveSearchInteractorFactory.create(filterQueryComposerProvider,
                    savedSearchApiProvider, featureProvider, applicationProvider);
            // The only consumer of searchRepositoryProvider. initialize2 later passes this
            // interactor into the search-form repository.
            this.getAdvertsCountInteractorProvider = GetAdvertsCountInteractorFactory.create(searchRepositoryProvider,
                    filterQueryComposerProvider, filtersProvider);
            this.applyZalrezoMarketFilterInteractorProvider = ApplyZalrezoMarketFilterInteractorFactory.create(
                    filterQueryComposerProvider, filterRepositoryProvider);
            // Each get calls filtersAnalyticsTracker(), so it creates a tracker and rereads the
            // three analytics sinks. filtersVM and parentVM receive this provider.
            this.filtersAnalyticsTrackerProvider = () -> filtersAnalyticsTracker();
            // Must come after the providers it takes: saveSearch, advertsCount, the trackers and
            // applyZalrezoMarketFilter, all assigned earlier in this step.
            this.filtersVMProvider = FiltersVMFactory.create(filterRepositoryProvider, filtersFormProvider,
                    saveSearchInteractorProvider, getAdvertsCountInteractorProvider, filtersAnalyticsTrackerProvider,
                    analyticsTrackerProvider, stringProvider, loginHandlerProvider,
                    applyZalrezoMarketFilterInteractorProvider, filterChipsRepositoryProvider);
            // LocationVM is the only ViewModel here that takes appPreferencesProvider.
            this.locationVMProvider = LocationVMFactory.create(appLocaleProvider, filterRepositoryProvider, appPreferencesProvider);
            // Built from the default search repository, the composer and filters. The provider is
            // reused by categoryVM and, in initialize2, by filterChipsVM, so it must be assigned
            // before both.
            this.suggestedCategoriesRepositoryProvider = SuggestedCategoriesRepositoryFactory.create(
                    defaultSearchRepositoryProvider, filterQueryComposerProvider, filtersProvider);
            // CategoryVM is one of two consumers of bookingFilterStorageProvider; searchVM in
            // initialize2 is the other.
            this.categoryVMProvider = CategoryVMFactory.create(filterRepositoryProvider, suggestedCategoriesRepositoryProvider,
                    stringProvider, bookingFilterStorageProvider, analyticsTrackerProvider);
            this.parentVMProvider = ParentVMFactory.create(filterRepositoryProvider, stringProvider,
                    filtersAnalyticsTrackerProvider, analyticsTrackerProvider);
        }

        /**
         * Second step. It relies on dispatcherProvider, yandexGeoCoderApiProvider, filtersProvider,
         * filtersFormProvider and the other providers that initialize assigned.
         */
        public final void initialize2(FilterModule filterModule, GeoModule geoModule, FilterDependencies filterDependencies) {
            // The geo providers below are not cached. Each AddressVM gets its own suggest session,
            // suggester and GeoRepository chain.
            this.suggestSessionFactoryProvider = () -> Preconditions.checkNotNullFromProvides(geoModule.provideGeoRepository());
            // Takes the suggest-session provider just above plus dispatcherProvider from
            // initialize.
            this.yandexSuggesterRepositoryProvider = YandexSuggesterRepository_Factory.create(suggestSessionFactoryProvider,
                    dispatcherProvider);
            // Each get of geoRepositoryProvider on the next line calls this lambda, so every
            // GeoRepository gets its own mapper from geoModule.provideGeoCache().
            this.suggestResponseMapperProvider = () -> Preconditions.checkNotNullFromProvides(geoModule.provideGeoCache());
            // Reads the geocoder, dispatcher and mapper fields when get runs. All three must
            // already be assigned by then, which the constructor guarantees.
            this.geoRepositoryProvider = () -> new GeoRepository(yandexGeoCoderApiProvider.get(), dispatcherProvider.get(),
                    suggestResponseMapperProvider.get());
            // Each selector pairs a new Yandex suggester with a new GeoRepository.
            // AddressVMFactory also receives geoRepositoryProvider on its own.
            this.suggestRepositorySelectorProvider = () -> new SuggestRepositorySelector(yandexSuggesterRepositoryProvider.get(),
                    geoRepositoryProvider.get());
            this.addressVMProvider = AddressVMFactory.create(suggestRepositorySelectorProvider, geoRepositoryProvider);
            // Reuses the chips repository, preferences store and suggested-categories providers
            // assigned in initialize.
            this.filterChipsVMProvider = FilterChipsVMFactory.create(filtersProvider, filterChipsRepositoryProvider,
                    preferencesStoreProvider, suggestedCategoriesRepositoryProvider);
            // Needs filtersFormProvider, which initialize assigns only after the interactor and
            // chips providers exist.
            this.multipleFiltersViewModelProvider = MultipleFiltersViewModelFactory.create(filtersFormProvider,
                    filterRepositoryProvider, appLocaleProvider);
            this.searchWidgetViewModelProvider = SearchWidgetViewModelFactory.create(stringProvider,
                    appLocaleProvider, filtersProvider);
            // The search screen. Each history storage built here shares the storage's one cache;
            // each SearchVM keeps the region-suggestion controller it is built with.
            this.searchHistoryStorageProvider = SearchHistoryStorageFactory.create(
                    () -> Preconditions.checkNotNullFromComponent(filterDependencies.sharedPreferencesProvider()),
                    dispatcherProvider);
            // Also takes getAdvertsCountInteractorProvider, so the search form depends on the
            // routed search repository as well as the default one.
            this.searchFormRepositoryProvider = SearchFormRepositoryFactory.create(defaultSearchRepositoryProvider,
                    searchHistoryStorageProvider, dispatcherProvider, stringProvider, appLocaleProvider, filtersProvider,
                    getAdvertsCountInteractorProvider);
            // Search analytics need only eventTrackerProvider.
            this.searchAnalyticsProvider = SearchFiltersFactory.create(eventTrackerProvider);
            // Each get reads AppPreferences and passes it to PreferencesFactory.provide, so each
            // SearchVM may get a separate RegionSuggestions.
            this.regionSuggestionsProvider = () -> PreferencesFactory.provide(appPreferencesProvider.get());
            // Reuses geoRepositoryProvider from above, so each SearchVM built gets its own
            // GeoRepository chain, besides the search-form, history and booking-filter providers.
            this.searchVMProvider = SearchVMFactory.create(searchFormRepositoryProvider, filterRepositoryProvider,
                    searchHistoryStorageProvider, searchAnalyticsProvider, analyticsTrackerProvider,
                    regionSuggestionsProvider, geoRepositoryProvider, bookingFilterStorageProvider);
            // Assigned last, yet it only reads providers created earlier. It is cached so that all
            // injected screens share one FilterParameterSheets.
            this.filterParameterSheetsProvider = DoubleCheck.provider(FilterParameterViewModelFactory.create(filtersProvider,
                    appLocaleProvider, featureProvider, filterQueryComposerProvider, analyticsTrackerProvider));
        }

        /**
         * Each nested provider class holds only the FilterDependencies and calls one of its
         * methods on every get, without caching. A null return throws a NullPointerException from
         * checkNotNullFromComponent. The nineteen classes below have the same shape.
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

        /**
         * Used only by filterRepositoryProvider.
         */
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

        /**
         * Feeds the filter repository, item builder, chips repository, filters form, location,
         * multiple-filter, search-widget and search-form providers, and the parameter sheets.
         * injectFiltersFragment reads appLocale() directly instead.
         */
        public static final class AppLocaleProvider implements Provider<LocaleSource> {
            public final FilterDependencies filterDependencies;

            public AppLocaleProvider(FilterDependencies filterDependencies) {
                this.filterDependencies = filterDependencies;
            }

            @Override
            public LocaleSource get() {
                return Preconditions.checkNotNullFromComponent(filterDependencies.appLocale());
            }
        }

        /**
         * Used by locationVMProvider and by the regionSuggestionsProvider lambda.
         */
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

        /**
         * Every coroutine-using piece here, from repositories to the Yandex suggester and search
         * history, takes this provider.
         */
        public static final class DispatcherProviderProvider implements Provider<DispatcherProvider> {
            public final FilterDependencies filterDependencies;

            public DispatcherProviderProvider(FilterDependencies filterDependencies) {
                this.filterDependencies = filterDependencies;
            }

            @Override
            public DispatcherProvider get() {
                return Preconditions.checkNotNullFromComponent(filterDependencies.dispatcherProvider());
            }
        }

        public static final class StringProviderProvider implements Provider<StringProvider> {
            public final FilterDependencies filterDependencies;

            public StringProviderProvider(FilterDependencies filterDependencies) {
                this.filterDependencies = filterDependencies;
            }

            @Override
            public StringProvider get() {
                return Preconditions.checkNotNullFromComponent(filterDependencies.stringProvider());
            }
        }

        /**
         * Used only by categoryVM and searchVM.
         */
        public static final class BookingFilterStorageProvider implements Provider<MutableValueHolder<BookingFilterContent>> {
            public final FilterDependencies filterDependencies;

            public BookingFilterStorageProvider(FilterDependencies filterDependencies) {
                this.filterDependencies = filterDependencies;
            }

            @Override
            public MutableValueHolder<BookingFilterContent> get() {
                return Preconditions.checkNotNullFromComponent(filterDependencies.bookingFilterStorage());
            }
        }

        /**
         * Used only by filtersFormProvider.
         */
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

        /**
         * Used only by the save-search interactor.
         */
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

        /**
         * Passed to filtersVM, categoryVM, parentVM, searchVM and the parameter sheets. The inject
         * methods and filtersAnalyticsTracker call analyticsTracker() directly instead.
         */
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

        /**
         * Used only by filtersVMProvider.
         */
        public static final class LoginHandlerProvider implements Provider<LoginHandler> {
            public final FilterDependencies filterDependencies;

            public LoginHandlerProvider(FilterDependencies filterDependencies) {
                this.filterDependencies = filterDependencies;
            }

            @Override
            public LoginHandler get() {
                return Preconditions.checkNotNullFromComponent(filterDependencies.loginHandler());
            }
        }

        /**
         * Passed to the save-search interactor and the parameter sheets. The inject methods read
         * featureProvider() straight from FilterDependencies.
         */
        public static final class FeatureProviderProvider implements Provider<FeatureProvider> {
            public final FilterDependencies filterDependencies;

            public FeatureProviderProvider(FilterDependencies filterDependencies) {
                this.filterDependencies = filterDependencies;
            }

            @Override
            public FeatureProvider get() {
                return Preconditions.checkNotNullFromComponent(filterDependencies.featureProvider());
            }
        }

        public static final class SearchRepositoryProvider implements Provider<DefaultSearchRepository> {
            public final FilterDependencies filterDependencies;

            public SearchRepositoryProvider(FilterDependencies filterDependencies) {
                this.filterDependencies = filterDependencies;
            }

            @Override
            public DefaultSearchRepository get() {
                return Preconditions.checkNotNullFromComponent(filterDependencies.searchRepository());
            }
        }

        /**
         * Returns the routed repository under the SearchRepository type, while the class above
         * returns the DefaultSearchRepository type.
         */
        public static final class RoutedSearchRepositoryProvider implements Provider<SearchRepository> {
            public final FilterDependencies filterDependencies;

            public RoutedSearchRepositoryProvider(FilterDependencies filterDependencies) {
                this.filterDependencies = filterDependencies;
            }

            @Override
            public SearchRepository get() {
                return Preconditions.checkNotNullFromComponent(filterDependencies.routedSearchRepository());
            }
        }

        /**
         * The SearchParamsBuilder from filterQueryComposer() is taken by the chips repository,
         * filters form, save-search, adverts-count, market-filter and suggested-categories
         * providers, and the parameter sheets.
         */
        public static final class FilterQueryComposerProvider implements Provider<SearchParamsBuilder> {
            public final FilterDependencies filterDependencies;

            public FilterQueryComposerProvider(FilterDependencies filterDependencies) {
                this.filterDependencies = filterDependencies;
            }

            @Override
            public SearchParamsBuilder get() {
                return Preconditions.checkNotNullFromComponent(filterDependencies.filterQueryComposer());
            }
        }

        /**
         * Used by the chips repository, the filters form and filterChipsVM.
         */
        public static final class PreferencesStoreProvider implements Provider<PreferencesStore> {
            public final FilterDependencies filterDependencies;

            public PreferencesStoreProvider(FilterDependencies filterDependencies) {
                this.filterDependencies = filterDependencies;
            }

            @Override
            public PreferencesStore get() {
                return Preconditions.checkNotNullFromComponent(filterDependencies.preferencesStore());
            }
        }

        /**
         * Used only by the save-search interactor.
         */
        public static final class ApplicationProviderProvider implements Provider<ApplicationProvider> {
            public final FilterDependencies filterDependencies;

            public ApplicationProviderProvider(FilterDependencies filterDependencies) {
                this.filterDependencies = filterDependencies;
            }

            @Override
            public ApplicationProvider get() {
                return Preconditions.checkNotNullFromComponent(filterDependencies.applicationProvider());
            }
        }

        /**
         * Used only through searchAnalyticsProvider. filtersAnalyticsTracker reads eventTracker()
         * directly.
         */
        public static final class EventTrackerProvider implements Provider<EventTracker> {
            public final FilterDependencies filterDependencies;

            public EventTrackerProvider(FilterDependencies filterDependencies) {
                this.filterDependencies = filterDependencies;
            }

            @Override
            public EventTracker get() {
                return Preconditions.checkNotNullFromComponent(filterDependencies.eventTracker());
            }
        }

        /**
         * filtersAnalyticsTracker reads analyticsLogger() directly rather than through this class.
         */
        public static final class AnalyticsLoggerProvider implements Provider<AnalyticsLogger> {
            public final FilterDependencies filterDependencies;

            public AnalyticsLoggerProvider(FilterDependencies filterDependencies) {
                this.filterDependencies = filterDependencies;
            }

            @Override
            public AnalyticsLogger get() {
                return Preconditions.checkNotNullFromComponent(filterDependencies.analyticsLogger());
            }
        }

        /**
         * Read only inside the geoRepositoryProvider lambda, so each new GeoRepository calls
         * yandexGeoCoderApi() afresh.
         */
        public static final class YandexGeoCoderApiProvider implements Provider<YandexGeoCoderApi> {
            public final FilterDependencies filterDependencies;

            public YandexGeoCoderApiProvider(FilterDependencies filterDependencies) {
                this.filterDependencies = filterDependencies;
            }

            @Override
            public YandexGeoCoderApi get() {
                return Preconditions.checkNotNullFromComponent(filterDependencies.yandexGeoCoderApi());
            }
        }
    }
}
