/*
 * Builds the listing feature's object graph from a single ListingFeatureDependencies and injects
 * it into the listing screens. The public factory hands the dependencies to ListingComponentImpl,
 * whose constructor wires every Provider field in three passes. Most fields are lazy providers,
 * either bridges that read one getter on the dependencies or factory providers that combine other
 * fields. Nothing is built until get() is called. The inject methods push values into the
 * fragment, activity and views, and they rebuild the ViewModel factory, trackers and banner
 * objects on every call. Only the VIP provider and the fashion block interactor are cached per
 * component, through DoubleCheck.
 */
package app.listing.di;

import app.account.AccountInfo;
import app.core.ApplicationProvider;
import app.network2.CallFactoryProvider;
import app.parameters.FilterSearchParams;
import app.resources.StringProvider;
import app.search.SearchUrlParserFactory;
import app.storage4.MutableValueHolder;
import auth4.LoginHandler;
import banner.placement.PlacementSelector;
import app.ads2.AdsDependencies;
import analytics.firebase.AnalyticsLogger;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import banners.BannerParams;
import filterparams.FilterParametersSource;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetFactory;
import app.mediator.FeatureProvider;
import app.factories.ListingTracker;
import app.factories.HolderFactory;
import app.device.LocaleSource;
import listing.stories.AdvertsDeduplicator;
import listing.stories.StoriesMapper;
import app.listing.binding.CategoriesNavigatorInjector;
import listing.mapping.ParameterValueMapper;
import app.widget.binding.MultiRegionWidgetBinder;
import app.analytics.ScreenLoadTracker;
import app.analytics.ScreenTrackerFactory;
import analytics.AnalyticsTracker;
import uuid.UuidCache;

import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository;
import by.zalrezo.adverts.design.data.ListingAdvert;
import by.zalrezo.adverts.design.data.ListingAdvertConverterFactory;
import by.zalrezo.basket.BasketRepository;
import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.core.common.AuthEvents;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.filter.SearchParamsBuilder;
import by.zalrezo.filter.Filters;
import by.zalrezo.geo.backend.api.YandexGeoCoderApi;
import by.zalrezo.geo.data.GeoRepository;
import by.zalrezo.geo.data.SuggestResponseMapper;
import by.zalrezo.local.storage.core.models.BookingFilterContent;
import by.zalrezo.mapapi.data.interactor.GetGeoAdvertsCoordinatesInteractor;
import by.zalrezo.re.banner.data.CustomZalrezoBannerData;
import by.zalrezo.re.listing.backend.RecommendationsApi;
import by.zalrezo.re.listing.backend.SectionsConfigApi;
import by.zalrezo.re.listing.backend.StoriesApi;
import by.zalrezo.re.listing.data.interactor.AdvertsInteractor;
import by.zalrezo.re.listing.data.interactor.AdvertsInteractorFactory;
import by.zalrezo.re.listing.data.interactor.LoadFashionBlockInteractor;
import by.zalrezo.re.listing.data.interactor.LoadFashionBlockInteractorFactory;
import by.zalrezo.re.listing.data.interactor.MoreAdvertsInteractor;
import by.zalrezo.re.listing.data.interactor.MoreAdvertsInteractorFactory;
import by.zalrezo.re.listing.data.interactor.RecommendationsInteractor;
import by.zalrezo.re.listing.data.interactor.RecommendationsInteractorFactory;
import by.zalrezo.re.listing.data.interactor.SearchAdvertsInteractor;
import by.zalrezo.re.listing.data.interactor.SearchAdvertsInteractorFactory;
import by.zalrezo.re.listing.data.interactor.StoriesInteractor;
import by.zalrezo.re.listing.data.interactor.StoriesInteractorFactory;
import by.zalrezo.re.listing.data.interactor.AdvertsFetcher;
import by.zalrezo.re.listing.data.interactor.FilterInteractorFactory;
import by.zalrezo.re.listing.data.interactor.content.BookingPromoInteractor_Factory;
import by.zalrezo.re.listing.data.interactor.content.ContentInteractor;
import by.zalrezo.re.listing.data.interactor.content.FashionBlockTabsInteractor;
import by.zalrezo.re.listing.data.interactor.content.FashionBlockTabsInteractor_Factory;
import by.zalrezo.re.listing.data.interactor.content.ListingBannerInteractor_Factory;
import by.zalrezo.re.listing.data.interactor.content.ListingCategoriesNavigatorInteractor;
import by.zalrezo.re.listing.data.interactor.content.ListingCategoriesNavigatorInteractor_Factory;
import by.zalrezo.re.listing.data.interactor.content.ListingStoriesInteractor;
import by.zalrezo.re.listing.data.interactor.content.ListingStoriesInteractor_Factory;
import by.zalrezo.re.listing.data.interactor.content.MapWidgetItemInteractor;
import by.zalrezo.re.listing.data.interactor.content.MapWidgetItemInteractor_Factory;
import by.zalrezo.re.listing.data.interactor.content.RecentAdvertsInteractor;
import by.zalrezo.re.listing.data.interactor.content.RecentAdvertsInteractor_Factory;
import by.zalrezo.re.listing.data.interactor.content.RecommendationTabsInteractor_Factory;
import by.zalrezo.re.listing.data.interactor.content.RegionBannerStep_Factory;
import by.zalrezo.re.listing.data.interactor.content.SeeAllButtonStep_Factory;
import by.zalrezo.re.listing.data.interactor.content.SplitTabsInteractor;
import by.zalrezo.re.listing.data.interactor.content.SplitTabsInteractor_Factory;
import by.zalrezo.re.listing.data.interactor.content.TravelingPromoStep_Factory;
import by.zalrezo.re.listing.data.interactor.listing.GeneralListingInteractor;
import by.zalrezo.re.listing.data.interactor.listing.GeneralListingInteractor_Factory;
import by.zalrezo.re.listing.data.interactor.listing.ListingByQueryWithVipInteractor;
import by.zalrezo.re.listing.data.interactor.listing.ListingByQueryWithVipInteractor_Factory;
import by.zalrezo.re.listing.data.interactor.listing.ListingInteractorsFactory;
import by.zalrezo.re.listing.data.interactor.listing.ListingInteractorsFactory_Factory;
import by.zalrezo.re.listing.data.interactor.listing.RecommendationsListingInteractor;
import by.zalrezo.re.listing.data.interactor.listing.RecommendationsListingInteractor_Factory;
import by.zalrezo.re.listing.data.interactor.listing.ListingDataInteractor;
import by.zalrezo.re.listing.data.processor.GeneralListingItemsProcessor;
import by.zalrezo.re.listing.data.processor.GeneralListingItemsProcessorFactory;
import by.zalrezo.re.listing.data.processor.ItemsByQueryProcessor;
import by.zalrezo.re.listing.data.processor.ItemsByQueryProcessorFactory;
import by.zalrezo.re.listing.data.processor.RecommendationListingItemsProcessor;
import by.zalrezo.re.listing.data.processor.RecommendationListingItemsProcessorFactory;
import by.zalrezo.re.listing.data.repository.FavoritesListingRepository;
import by.zalrezo.re.listing.data.repository.FavoritesListingRepositoryFactory;
import by.zalrezo.re.listing.data.repository.FilterRepository;
import by.zalrezo.re.listing.data.repository.FilterRepositoryFactory;
import by.zalrezo.re.listing.data.repository.ListingInteractor;
import by.zalrezo.re.listing.data.repository.ListingInteractorFactory;
import by.zalrezo.re.listing.data.repository.ListingRepository;
import by.zalrezo.re.listing.data.repository.ListingRepositoryFactory;
import by.zalrezo.re.listing.data.repository.MultiRegionRepository;
import by.zalrezo.re.listing.data.repository.MultiRegionRepositoryFactory;
import by.zalrezo.re.listing.data.repository.RecommendationsRepository;
import by.zalrezo.re.listing.data.repository.RecommendationsRepositoryFactory;
import by.zalrezo.re.listing.data.repository.SectionsConfigRepository;
import by.zalrezo.re.listing.data.repository.SectionsConfigRepositoryFactory;
import by.zalrezo.re.listing.data.usecases.UpdateBookingFilterUseCase;
import by.zalrezo.re.listing.data.usecases.UpdateBookingFilterUseCaseFactory;
import by.zalrezo.re.listing.data.usecases.NoArgUseCaseFactory;
import by.zalrezo.re.listing.ui.FullscreenStoriesActivity;
import by.zalrezo.re.listing.ui.FullscreenStoriesActivityInjector;
import by.zalrezo.re.listing.ui.ListingContentFragment;
import by.zalrezo.re.listing.ui.ListingContentFragmentInjector;
import by.zalrezo.re.listing.ui.ListingContentVM;
import by.zalrezo.re.listing.ui.ListingContentVMFactory;
import app.listing.ranking.RibbonProvider;
import preferences.AppPreferencesCheck;
import preferences.PreferenceStoreFactory;
import slider.StorySorter;
import by.zalrezo.re.listing.ui.ListingPresenter;
import by.zalrezo.re.listing.ui.ListingFactory;
import by.zalrezo.re.listing.ui.widget.categories.CategoriesNavigatorView;
import by.zalrezo.re.listing.vip.ListingVipProvider;
import by.zalrezo.re.listing.vip.ListingVipProviderFactory;
import by.zalrezo.re.listing.widget.MultiRegionWidget;
import by.zalrezo.search.DefaultSearchRepository;
import by.zalrezo.search.SearchRepository;
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.random.Random;

/**
 * Holds no state of its own. The static factory() is the only way in, and it leads to
 * ComponentFactory and then to ListingComponentImpl.
 */
public final class DaggerListingComponent {
    /**
     * Returns a new, stateless ComponentFactory on each call, so callers may keep the result or
     * call this again with the same effect.
     */
    public static ListingComponent.ListingComponentFactory factory() {
        return new ComponentFactory();
    }

    /**
     * Turns the external dependencies into a component. Each create call builds a separate
     * ListingComponentImpl with its own cached instances, so two components never share the VIP
     * provider or the fashion block interactor.
     */
    public static final class ComponentFactory implements ListingComponent.ListingComponentFactory {
        @Override
        public ListingComponent create(ListingFeatureDependencies listingFeatureDependencies) {
            // A null argument fails here with a NullPointerException, before any provider is
            // wired, rather than later inside some get() call.
            Preconditions.checkNotNull(listingFeatureDependencies);
            return new ListingComponentImpl(listingFeatureDependencies);
        }
    }

    /**
     * Owns every provider of the listing graph for one dependencies object. Fields stay null until
     * the constructor has run all three initialize passes, so the component must not be used from
     * inside those passes. Providers wrapped in DoubleCheck hold one instance per
     * ListingComponentImpl. Every other provider here builds or fetches its value again on each
     * get().
     */
    public static final class ListingComponentImpl implements ListingComponent {
        /**
         * All provider fields are public and mutable, and the initialize methods assign them
         * exactly once. Reassigning one later does not reach factories created earlier, because
         * those factories received the old reference as an argument.
         */
        public Provider<SearchRepository> searchRepositoryProvider;

        public Provider<StringProvider> stringProviderProvider;

        public Provider<ListingAdvert.Converter> listingAdvertConverterProvider;

        public Provider<Filters> filtersProvider;

        public Provider<AdvertsInteractor> advertsInteractorProvider;

        /**
         * The field name says filter interactor, but the type is SearchParamsBuilder, and
         * FilterInteractorProvider fills it from getFilterStore().
         */
        public Provider<SearchParamsBuilder> filterInteractorProvider;

        public Provider<AnalyticsLogger> analyticsLoggerProvider;

        public Provider<StorySorter> storySorterProvider;

        public Provider<ScreenTrackerFactory> screenTrackerFactoryProvider;

        public Provider<ScreenLoadTracker> screenLoadTrackerProvider;

        public Provider<AnalyticsTracker> analyticsTrackerProvider;

        public Provider<ListingTracker> listingTrackerProvider;

        public Provider<SearchAdvertsInteractor> searchAdvertsInteractorProvider;

        public Provider<MoreAdvertsInteractor> moreAdvertsInteractorProvider;

        public Provider<DefaultSearchRepository> defaultSearchRepositoryProvider;

        public Provider<DispatcherProvider> coroutineDispatchersProvider;

        public Provider<MultiRegionRepository> multiRegionRepositoryProvider;

        /**
         * The field is named for VIP adverts but is built by FilterInteractorFactory, and its only
         * reader is ListingVipProviderFactory.
         */
        public Provider<AdvertsFetcher> vipAdvertsInteractorProvider;

        /**
         * Read only by the VIP provider factory. Because that provider is cached, the Random is
         * fetched once for the VIP provider's lifetime.
         */
        public Provider<Random> randomProvider;

        /**
         * Cached through DoubleCheck. The general processor, the by-query processor and the
         * listing repository therefore all receive the same VIP provider instance within one
         * component.
         */
        public Provider<ListingVipProvider> listingVipProvider;

        public Provider<GeneralListingItemsProcessor> generalListingItemsProcessorProvider;

        public Provider<GeneralListingInteractor> generalListingInteractorProvider;

        public Provider<ItemsByQueryProcessor> itemsByQueryProcessorProvider;

        public Provider<ListingByQueryWithVipInteractor> listingByQueryWithVipInteractorProvider;

        public Provider<RecommendationListingItemsProcessor> recommendationListingItemsProcessorProvider;

        public Provider<RecommendationsListingInteractor> recommendationsListingInteractorProvider;

        /**
         * Each get() builds a new set from the three typed listing interactors. The set's
         * iteration order is not the order in which the providers were added.
         */
        public Provider<Set<ListingDataInteractor>> setOfTypedListingInteractorProvider;

        public Provider<CallFactoryProvider> networkApiProvider;

        public Provider<StoriesApi> storiesApiProvider;

        public Provider<FeatureProvider> featuresProvider;

        public Provider<StoriesInteractor> storiesInteractorProvider;

        public Provider<LocaleSource> appLocaleProvider;

        public Provider<StoriesMapper> storiesMapperProvider;

        public Provider<ListingStoriesInteractor> listingStoriesInteractorProvider;

        public Provider<GetGeoAdvertsCoordinatesInteractor> mapInteractorProvider;

        public Provider<MapWidgetItemInteractor> mapWidgetItemInteractorProvider;

        public Provider<SectionsConfigApi> sectionsConfigApiProvider;

        public Provider<SectionsConfigRepository> sectionsConfigRepositoryProvider;

        /**
         * Cached through DoubleCheck. The fashion block tabs interactor and the listing interactor
         * share one loader, so state held by the loader is seen by both.
         */
        public Provider<LoadFashionBlockInteractor> loadFashionBlockInteractorProvider;

        public Provider<FashionBlockTabsInteractor> fashionBlockTabsInteractorProvider;

        public Provider<SplitTabsInteractor> splitTabsInteractorProvider;

        public Provider<AdvertsHistoryRepository> advertsHistoryRepositoryProvider;

        public Provider<RecentAdvertsInteractor> recentAdvertsInteractorProvider;

        public Provider<FilterSearchParams> adStoreProvider;

        public Provider<ParameterValueMapper> parameterValueMapperProvider;

        public Provider<MutableValueHolder<BookingFilterContent>> bookingFilterStoreProvider;

        public Provider<FilterRepository> filterRepositoryProvider;

        public Provider<ListingCategoriesNavigatorInteractor> listingCategoriesNavigatorInteractorProvider;

        /**
         * Holds twelve content interactors, with no defined iteration order. Consumers must go
         * through listOfContentItemInteractorProvider to get a stable order.
         */
        public Provider<Set<ContentInteractor>> setOfContentItemInteractorProvider;

        public Provider<List<ContentInteractor>> listOfContentItemInteractorProvider;

        public Provider<ListingInteractorsFactory> listingInteractorsFactoryProvider;

        public Provider<ListingRepository> listingRepositoryProvider;

        public Provider<AccountInfo> accountInfoProvider;

        public Provider<LoginHandler> loginHandlerProvider;

        public Provider<RecommendationsApi> recommendationsApiProvider;

        public Provider<RecommendationsRepository> recommendationsRepositoryProvider;

        public Provider<RecommendationsInteractor> recommendationsInteractorProvider;

        public Provider<ListingInteractor> listingInteractorProvider;

        public Provider<FavoritesRepository> favoritesRepositoryProvider;

        public Provider<AppPreferences> appPreferencesProvider;

        public Provider<FavoritesListingRepository> favoritesListingRepositoryProvider;

        public Provider<UuidCache> uuidCacheProvider;

        public Provider<ZalrezoAppUpdateManager> appUpdateManagerProvider;

        public Provider<BasketRepository> basketProvider;

        public Provider<AuthEvents> authEventsProvider;

        public Provider<YandexGeoCoderApi> yandexGeoCoderApiProvider;

        public Provider<GeoRepository> geoRepositoryProvider;

        public Provider<UpdateBookingFilterUseCase> updateBookingFilterUseCaseProvider;

        /**
         * Registered in the ViewModel map under ListingContentVM.class. No DoubleCheck wraps it,
         * so nothing in this component caches the ViewModel.
         */
        public Provider<ListingContentVM> listingContentVMProvider;

        public Provider<ListingPresenter> listingPresenterProvider;

        public final ListingComponentImpl listingComponentImpl = this;

        /**
         * The single source for every bridge provider, lambda and direct method below. Values are
         * read from it at get() time, not copied at construction.
         */
        public final ListingFeatureDependencies listingFeatureDependencies;

        /**
         * The order of the passes matters. Factory create calls receive the current values of the
         * fields they are given, so a field read in a later pass must be assigned in an earlier
         * one, or the factory would hold null. For example, initialize3 passes
         * setOfTypedListingInteractorProvider, which initialize2 assigns.
         */
        public ListingComponentImpl(ListingFeatureDependencies listingFeatureDependencies) {
            this.listingFeatureDependencies = listingFeatureDependencies;
            initialize(listingFeatureDependencies);
            initialize2(listingFeatureDependencies);
            initialize3(listingFeatureDependencies);
        }

        /**
         * Delegates to injectFullscreenStoriesActivity and drops the returned instance.
         */
        @Override
        public void injectFullscreenStories(FullscreenStoriesActivity fullscreenStoriesActivity) {
            injectFullscreenStoriesActivity(fullscreenStoriesActivity);
        }

        /**
         * Delegates to injectMultiRegionWidget, which only binds the widget to the dependencies'
         * feature provider.
         */
        @Override
        public void injectMultiRegion(MultiRegionWidget multiRegionWidget) {
            injectMultiRegionWidget(multiRegionWidget);
        }

        /**
         * Delegates to injectListingContentFragment, which sets all of the fragment's injected
         * members.
         */
        @Override
        public void injectContentFragment(ListingContentFragment listingContentFragment) {
            injectListingContentFragment(listingContentFragment);
        }

        /**
         * Delegates to injectCategoriesNavigatorView, which sets the view's listener.
         */
        @Override
        public void injectCategoriesNavigator(CategoriesNavigatorView categoriesNavigatorView) {
            injectCategoriesNavigatorView(categoriesNavigatorView);
        }

        /**
         * Builds a new AdsDependencies on each call, with fresh BannerParams, a new banner data
         * parser and the app info. If appInfo() returns null, a NullPointerException is thrown
         * here.
         */
        public final AdsDependencies listingDependencies() {
            return new AdsDependencies(bannerParams(), new CustomZalrezoBannerData.Parser(),
                    Preconditions.checkNotNullFromComponent(listingFeatureDependencies.appInfo()));
        }

        /**
         * First wiring pass. It bridges the core dependencies, then builds the converter, the
         * search and more-adverts interactors, multi-region, the VIP provider, and the general and
         * by-query listing interactors. Within the method, each create call must come after the
         * fields it passes.
         */
        public final void initialize(ListingFeatureDependencies listingFeatureDependencies) {
            // Bridge providers only store the dependencies object, so creating them has no side
            // effects and touches no getter yet.
            this.searchRepositoryProvider = new SearchRepositoryProvider(listingFeatureDependencies);
            this.stringProviderProvider = new StringProviderProvider(listingFeatureDependencies);
            this.appLocaleProvider = new AppLocaleProvider(listingFeatureDependencies);
            this.filtersProvider = new FiltersProvider(listingFeatureDependencies);
            // The locale provider is assigned two lines above this converter rather than near the
            // stories code because the converter needs it here. Moving that assignment below this
            // line would hand the factory a null provider.
            this.listingAdvertConverterProvider = ListingAdvertConverterFactory.create(stringProviderProvider,
                    appLocaleProvider, filtersProvider);
            // The adverts interactor reads search results through the search repository and turns
            // them into listing adverts through the converter, with the filters as context.
            this.advertsInteractorProvider = AdvertsInteractorFactory.create(searchRepositoryProvider,
                    listingAdvertConverterProvider, filtersProvider);
            this.filterInteractorProvider = new FilterInteractorProvider(listingFeatureDependencies);
            this.analyticsLoggerProvider = new AnalyticsLoggerProvider(listingFeatureDependencies);
            // A new sorter is produced on each get(), so no sorter state is shared between the
            // tracker and the stories mapper.
            this.storySorterProvider = () -> Preconditions.checkNotNullFromProvides(
                    ListingModule2.INSTANCE.provideListingAdapter(Preconditions.checkNotNullFromComponent(
                            listingFeatureDependencies.getApplicationProvider())));
            this.screenTrackerFactoryProvider = new ScreenTrackerFactoryProvider(listingFeatureDependencies);
            // The lambda reads screenTrackerFactoryProvider when get() runs, not when the lambda
            // is made. Each get() produces a new tracker from a freshly fetched factory, and a
            // null result throws.
            this.screenLoadTrackerProvider = () -> Preconditions.checkNotNullFromProvides(
                    ListingModule2.INSTANCE.provideScreenPerformanceTracker(screenTrackerFactoryProvider.get()));
            this.analyticsTrackerProvider = new AnalyticsTrackerProvider(listingFeatureDependencies);
            // The tracker is built from the analytics logger, the sorter, the screen load tracker
            // and the analytics tracker. listingTracker() builds the same kind of object directly,
            // so the fragment and the providers here hold different tracker instances.
            this.listingTrackerProvider = HolderFactory.create(analyticsLoggerProvider,
                    storySorterProvider, screenLoadTrackerProvider, analyticsTrackerProvider);
            // Search adverts combine the adverts interactor, the filters, the search params
            // builder and the tracker. The more-adverts interactor and the interactors factory
            // both consume this provider.
            this.searchAdvertsInteractorProvider = SearchAdvertsInteractorFactory.create(advertsInteractorProvider,
                    filtersProvider, filterInteractorProvider, listingTrackerProvider);
            this.moreAdvertsInteractorProvider = MoreAdvertsInteractorFactory.create(searchAdvertsInteractorProvider);
            this.defaultSearchRepositoryProvider = new DefaultSearchRepositoryProvider(listingFeatureDependencies);
            this.coroutineDispatchersProvider = new DispatchersProvider(listingFeatureDependencies);
            // The multi-region repository uses the default search repository, not the one bridged
            // from getSearchRepository(). It also takes dispatchers, strings and the converter.
            // Three processors and the listing repository read this repository.
            this.multiRegionRepositoryProvider = MultiRegionRepositoryFactory.create(defaultSearchRepositoryProvider,
                    filtersProvider, filterInteractorProvider, coroutineDispatchersProvider, stringProviderProvider,
                    listingAdvertConverterProvider);
            this.vipAdvertsInteractorProvider = FilterInteractorFactory.create(advertsInteractorProvider,
                    filterInteractorProvider, filtersProvider);
            this.randomProvider = new RandomProvider(listingFeatureDependencies);
            // DoubleCheck caches the first instance that get() builds. Later get() calls from any
            // thread return that same instance for the life of this component.
            this.listingVipProvider = DoubleCheck.provider(
                    ListingVipProviderFactory.create(vipAdvertsInteractorProvider, randomProvider));
            // The placement selector and the zero results use case are built inline here. They have
            // no dependencies, so each consumer gets its own instance.
            this.generalListingItemsProcessorProvider = GeneralListingItemsProcessorFactory.create(
                    multiRegionRepositoryProvider, listingVipProvider, () -> new PlacementSelector(),
                    NoArgUseCaseFactory.create());
            // A new deduplicator is created on each get(), so deduplication state is never shared
            // between two general listing interactors.
            this.generalListingInteractorProvider = GeneralListingInteractor_Factory.create(
                    moreAdvertsInteractorProvider, () -> new AdvertsDeduplicator(), generalListingItemsProcessorProvider);
            // The by-query processor takes only the VIP provider and a placement selector. It does
            // not use the multi-region repository.
            this.itemsByQueryProcessorProvider =
                    ItemsByQueryProcessorFactory.create(listingVipProvider, () -> new PlacementSelector());
            // Feeds the by-query processor into its interactor. That interactor is the second
            // member of the typed listing set built in initialize2.
            this.listingByQueryWithVipInteractorProvider =
                    ListingByQueryWithVipInteractor_Factory.create(itemsByQueryProcessorProvider);
        }

        /**
         * Second wiring pass. It covers the typed listing set, stories, sections, filters and
         * content item interactors. It relies on fields from initialize, such as
         * multiRegionRepositoryProvider, storySorterProvider, listingTrackerProvider and
         * coroutineDispatchersProvider.
         */
        public final void initialize2(ListingFeatureDependencies listingFeatureDependencies) {
            // The recommendation processor takes multi-region and a placement selector but, unlike
            // the general and by-query processors, no VIP provider.
            this.recommendationListingItemsProcessorProvider = RecommendationListingItemsProcessorFactory.create(
                    multiRegionRepositoryProvider, () -> new PlacementSelector());
            this.recommendationsListingInteractorProvider =
                    RecommendationsListingInteractor_Factory.create(recommendationListingItemsProcessorProvider);
            // The arguments 3 and 0 declare three individual providers and no collection
            // providers. The count must be updated if an interactor is added or removed. Each
            // get() calls all three providers.
            this.setOfTypedListingInteractorProvider = SetFactory.<ListingDataInteractor>builder(3, 0)
                    .addProvider(generalListingInteractorProvider)
                    .addProvider(listingByQueryWithVipInteractorProvider)
                    .addProvider(recommendationsListingInteractorProvider)
                    .build();
            // The stories, sections-config and recommendations APIs are all produced from this one
            // network API bridge.
            this.networkApiProvider = new NetworkApiProvider(listingFeatureDependencies);
            // The stories API is built anew on each get() from the network bridge's current value.
            // A null result from the module throws a NullPointerException.
            this.storiesApiProvider = () -> Preconditions.checkNotNullFromProvides(
                    ListingModule2.INSTANCE.provideStoriesApi(networkApiProvider.get()));
            this.featuresProvider = new FeaturesProvider(listingFeatureDependencies);
            // Stories loading is gated by the feature provider and runs on the shared dispatchers.
            this.storiesInteractorProvider = StoriesInteractorFactory.create(storiesApiProvider, featuresProvider,
                    coroutineDispatchersProvider);
            // Each mapper gets the sorter that storySorterProvider builds on that get(), together
            // with the current locale source.
            this.storiesMapperProvider = () -> new StoriesMapper(storySorterProvider.get(), appLocaleProvider.get());
            // The listing stories interactor wraps raw stories loading with mapping and tracking.
            // It is the first of the twelve content interactors.
            this.listingStoriesInteractorProvider = ListingStoriesInteractor_Factory.create(storiesInteractorProvider,
                    storiesMapperProvider, listingTrackerProvider);
            this.mapInteractorProvider = new MapInteractorProvider(listingFeatureDependencies);
            // The map widget interactor reads geo advert coordinates through the bridged map
            // interactor.
            this.mapWidgetItemInteractorProvider = MapWidgetItemInteractor_Factory.create(mapInteractorProvider);
            this.sectionsConfigApiProvider = () -> Preconditions.checkNotNullFromProvides(
                    ListingModule2.INSTANCE.provideSectionsConfigApi(networkApiProvider.get()));
            // The sections config repository fetches through the sections config API on the given
            // dispatchers. The fashion block loader is its only consumer here.
            this.sectionsConfigRepositoryProvider = SectionsConfigRepositoryFactory.create(coroutineDispatchersProvider,
                    sectionsConfigApiProvider);
            // Cached, so the fashion block tabs interactor and the listing interactor from
            // initialize3 share one loader.
            this.loadFashionBlockInteractorProvider = DoubleCheck.provider(LoadFashionBlockInteractorFactory.create(
                    sectionsConfigRepositoryProvider, coroutineDispatchersProvider));
            this.fashionBlockTabsInteractorProvider =
                    FashionBlockTabsInteractor_Factory.create(loadFashionBlockInteractorProvider);
            // Split tabs read directly from the bridged search repository and the search params
            // builder.
            this.splitTabsInteractorProvider =
                    SplitTabsInteractor_Factory.create(searchRepositoryProvider, filterInteractorProvider);
            this.advertsHistoryRepositoryProvider = new AdvertsHistoryRepositoryProvider(listingFeatureDependencies);
            // Recent adverts come from the history repository bridge, which the listing repository
            // also reads.
            this.recentAdvertsInteractorProvider =
                    RecentAdvertsInteractor_Factory.create(advertsHistoryRepositoryProvider);
            this.adStoreProvider = new AdStoreProvider(listingFeatureDependencies);
            // Each get() builds a new mapper from the current locale source and string provider.
            this.parameterValueMapperProvider =
                    () -> new ParameterValueMapper(appLocaleProvider.get(), stringProviderProvider.get());
            this.bookingFilterStoreProvider = new BookingFilterStoreProvider(listingFeatureDependencies);
            // The filter repository needs six providers, including the booking filter store that
            // updateBookingFilterUseCase also writes through.
            this.filterRepositoryProvider = FilterRepositoryFactory.create(filtersProvider,
                    coroutineDispatchersProvider, adStoreProvider, stringProviderProvider,
                    parameterValueMapperProvider, bookingFilterStoreProvider);
            // The categories navigator content item reads the filter repository, locale and
            // strings. It is the last of the twelve content interactors.
            this.listingCategoriesNavigatorInteractorProvider = ListingCategoriesNavigatorInteractor_Factory.create(
                    filterRepositoryProvider, appLocaleProvider, stringProviderProvider);
            // The expected size 12 matches the twelve addProvider calls below. Six of them are
            // factories with no dependencies, created inline. Each get() asks all twelve providers
            // for values and returns a new set.
            this.setOfContentItemInteractorProvider = SetFactory.<ContentInteractor>builder(12, 0)
                    .addProvider(listingStoriesInteractorProvider)
                    .addProvider(mapWidgetItemInteractorProvider)
                    .addProvider(RecommendationTabsInteractor_Factory.create())
                    .addProvider(ListingBannerInteractor_Factory.create())
                    .addProvider(BookingPromoInteractor_Factory.create())
                    .addProvider(fashionBlockTabsInteractorProvider)
                    .addProvider(TravelingPromoStep_Factory.create())
                    .addProvider(splitTabsInteractorProvider)
                    .addProvider(RegionBannerStep_Factory.create())
                    .addProvider(SeeAllButtonStep_Factory.create())
                    .addProvider(recentAdvertsInteractorProvider)
                    .addProvider(listingCategoriesNavigatorInteractorProvider)
                    .build();
        }

        /**
         * Final wiring pass. It orders the content interactors, builds the listing interactors
         * factory, repository and interactor, recommendations, favorites and geo, and ends with
         * the two ViewModel providers. It reads fields set by both earlier passes, so it must run
         * last.
         */
        public final void initialize3(ListingFeatureDependencies listingFeatureDependencies) {
            // ListingInteractors' ordering turns the set of content interactors into a List for the
            // interactors factory.
            this.listOfContentItemInteractorProvider = () -> ListingInteractors.InteractorOrdering.sortInteractors(
                    setOfContentItemInteractorProvider.get());
            // Combines search adverts, the unordered typed set, the ordered content list and the
            // dispatchers. Since each set and list is rebuilt on get(), every factory built here
            // receives new collections.
            this.listingInteractorsFactoryProvider = ListingInteractorsFactory_Factory.create(
                    searchAdvertsInteractorProvider, setOfTypedListingInteractorProvider,
                    listOfContentItemInteractorProvider, coroutineDispatchersProvider);
            // The listing repository takes fourteen providers, all assigned earlier. It shares the
            // cached VIP provider and the sorter provider with the processors and the stories
            // mapper.
            this.listingRepositoryProvider = ListingRepositoryFactory.create(searchAdvertsInteractorProvider,
                    storiesInteractorProvider, appLocaleProvider, listingVipProvider, storySorterProvider,
                    multiRegionRepositoryProvider, listingTrackerProvider, advertsHistoryRepositoryProvider,
                    searchRepositoryProvider, filterInteractorProvider, filterRepositoryProvider,
                    mapInteractorProvider, sectionsConfigRepositoryProvider, stringProviderProvider);
            // Account info comes from getSessionConfig(). The recommendations interactor and the
            // ViewModel both read it.
            this.accountInfoProvider = new AccountInfoProvider(listingFeatureDependencies);
            // The login handler comes from getAuthorizationApi(), the same getter the ViewModel
            // reads through its own lambda.
            this.loginHandlerProvider = new LoginHandlerProvider(listingFeatureDependencies);
            // Like the stories and sections APIs, the recommendations API is rebuilt from the
            // network bridge on each get().
            this.recommendationsApiProvider = () -> Preconditions.checkNotNullFromProvides(
                    ListingModule2.INSTANCE.provideRecommendationsApi(networkApiProvider.get()));
            // The recommendations repository fetches through the API on the given dispatchers,
            // with the locale as input.
            this.recommendationsRepositoryProvider = RecommendationsRepositoryFactory.create(
                    recommendationsApiProvider, appLocaleProvider, coroutineDispatchersProvider);
            // Recommendations need the account and the login handler in addition to the converter,
            // filters and repository.
            this.recommendationsInteractorProvider = RecommendationsInteractorFactory.create(
                    listingAdvertConverterProvider, filtersProvider, accountInfoProvider, loginHandlerProvider,
                    coroutineDispatchersProvider, recommendationsRepositoryProvider);
            // Top-level listing interactor. It joins the interactors factory, repository,
            // recommendations, tracker and the cached fashion block loader.
            this.listingInteractorProvider = ListingInteractorFactory.create(listingInteractorsFactoryProvider,
                    listingRepositoryProvider, recommendationsInteractorProvider, listingTrackerProvider,
                    loadFashionBlockInteractorProvider);
            this.favoritesRepositoryProvider = new FavoritesRepositoryProvider(listingFeatureDependencies);
            this.appPreferencesProvider = new AppPreferencesProvider(listingFeatureDependencies);
            // A preference store factory is created inline from the preferences bridge, and
            // favorites listing state is built on that store.
            this.favoritesListingRepositoryProvider = FavoritesListingRepositoryFactory.create(
                    favoritesRepositoryProvider, coroutineDispatchersProvider,
                    PreferenceStoreFactory.create(appPreferencesProvider));
            this.uuidCacheProvider = new UuidCacheProvider(listingFeatureDependencies);
            this.appUpdateManagerProvider = new AppUpdateManagerProvider(listingFeatureDependencies);
            this.basketProvider = new BasketProvider(listingFeatureDependencies);
            this.authEventsProvider = new AuthEventsProvider(listingFeatureDependencies);
            this.yandexGeoCoderApiProvider = new YandexGeoCoderApiProvider(listingFeatureDependencies);
            // The suggest formatter has no dependencies and is built inline.
            this.geoRepositoryProvider = () -> new GeoRepository(yandexGeoCoderApiProvider.get(),
                    coroutineDispatchersProvider.get(), new SuggestResponseMapper());
            // The URL parser comes from a shared getInstance() rather than a per-component
            // provider. The geo repository lets the use case turn a parsed location into booking
            // filter content.
            this.updateBookingFilterUseCaseProvider = UpdateBookingFilterUseCaseFactory.create(
                    bookingFilterStoreProvider, coroutineDispatchersProvider, filtersProvider,
                    SearchUrlParserFactory.getInstance(), geoRepositoryProvider);
            // The argument order must match the ListingContentVMFactory.create parameter list
            // exactly. Several arguments share a type pattern, so a swap may still compile but
            // wire the wrong object. The ViewModel is unscoped here, so every viewModelFactory
            // lookup builds a new ViewModel with a new dependency tree.
            this.listingContentVMProvider = ListingContentVMFactory.create(
                    listingInteractorProvider,
                    appLocaleProvider,
                    favoritesListingRepositoryProvider,
                    () -> new AppPreferencesCheck(appPreferencesProvider.get()),
                    appPreferencesProvider,
                    () -> Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getNetworkClient()),
                    listingTrackerProvider,
                    analyticsTrackerProvider,
                    coroutineDispatchersProvider,
                    filterRepositoryProvider,
                    () -> Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getAuthorizationApi()),
                    () -> Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getRemoteConfig()),
                    appUpdateManagerProvider,
                    basketProvider,
                    uuidCacheProvider,
                    accountInfoProvider,
                    authEventsProvider,
                    () -> Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getFilterStore()),
                    RibbonProvider::new,
                    filtersProvider,
                    updateBookingFilterUseCaseProvider,
                    () -> Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getPreferencesStore()));
            // The presenter depends only on the analytics tracker. It is the second entry in the
            // ViewModel map.
            this.listingPresenterProvider = ListingFactory.create(analyticsTrackerProvider);
        }

        /**
         * Sets the view's listener from getDependencies() and returns the same view, so a caller
         * can chain calls. If the dependency is null, a NullPointerException is thrown before
         * anything is assigned.
         */
        public final CategoriesNavigatorView injectCategoriesNavigatorView(
                CategoriesNavigatorView categoriesNavigatorView) {
            CategoriesNavigatorInjector.injectListener(
                    categoriesNavigatorView,
                    Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getDependencies()));
            return categoriesNavigatorView;
        }

        /**
         * Injects the feature provider first, then a new ViewModel factory built by
         * viewModelFactory(). Each call to this method builds a new factory and a new map.
         */
        public final FullscreenStoriesActivity injectFullscreenStoriesActivity(
                FullscreenStoriesActivity fullscreenStoriesActivity) {
            FullscreenStoriesActivityInjector.injectFeatureProvider(
                    fullscreenStoriesActivity,
                    Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getDependencies()));
            FullscreenStoriesActivityInjector.injectViewModelFactory(
                    fullscreenStoriesActivity, viewModelFactory());
            return fullscreenStoriesActivity;
        }

        /**
         * Sets ten members on the fragment. Several of them are built fresh on each call: the
         * ViewModel factory, the ads dependencies and the listing tracker. A null from any
         * dependency getter throws at that step, and the members injected before it stay set.
         */
        public final ListingContentFragment injectListingContentFragment(
                ListingContentFragment listingContentFragment) {
            ListingContentFragmentInjector.injectViewModelFactory(
                    listingContentFragment, viewModelFactory());
            ListingContentFragmentInjector.injectFeatureProvider(
                    listingContentFragment,
                    Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getDependencies()));
            ListingContentFragmentInjector.injectAdsDependencies(
                    listingContentFragment, listingDependencies());
            // Uses the direct listingTracker() method, not listingTrackerProvider. The fragment's
            // tracker is therefore a different instance from the ones handed to the ViewModel and
            // the interactors.
            ListingContentFragmentInjector.injectListingTracker(
                    listingContentFragment, listingTracker());
            ListingContentFragmentInjector.injectBasketEcommerceTracker(
                    listingContentFragment,
                    Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getBasketInteractor()));
            ListingContentFragmentInjector.injectAnalyticsTracker(
                    listingContentFragment,
                    Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getTracker()));
            ListingContentFragmentInjector.injectRibbonDecorator(
                    listingContentFragment,
                    Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getRibbons()));
            ListingContentFragmentInjector.injectPreferences(
                    listingContentFragment,
                    Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getAppPreferences()));
            // The account info member is filled from getSessionConfig(), the same source as
            // accountInfoProvider.
            ListingContentFragmentInjector.injectAccountInfo(
                    listingContentFragment,
                    Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getSessionConfig()));
            // The basket is read from getBasket(). Both the ViewModel's basketProvider and this
            // injection go through that getter.
            ListingContentFragmentInjector.injectBasketRepository(
                    listingContentFragment,
                    Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getBasket()));
            ListingContentFragmentInjector.injectLocaleSource(
                    listingContentFragment,
                    Preconditions.checkNotNullFromComponent(listingFeatureDependencies.appLocale()));
            return listingContentFragment;
        }

        /**
         * Binds the widget to the feature provider from getDependencies() and returns the same
         * widget.
         */
        public final MultiRegionWidget injectMultiRegionWidget(MultiRegionWidget multiRegionWidget) {
            MultiRegionWidgetBinder.bind(
                    multiRegionWidget,
                    Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getDependencies()));
            return multiRegionWidget;
        }

        /**
         * Returns a new sorter on every call, built straight from the application provider
         * dependency. It does not go through storySorterProvider.
         */
        public final StorySorter storySorter() {
            return Preconditions.checkNotNullFromProvides(ListingModule2.INSTANCE.provideListingAdapter(
                    Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getApplicationProvider())));
        }

        /**
         * Builds the same kind of tracker as listingTrackerProvider, from the same getters:
         * getFirebaseAnalytics, the sorter, the screen load tracker and getTracker. It builds a
         * new one, with its own sorter and load tracker, on every call.
         */
        public final ListingTracker listingTracker() {
            return new ListingTracker(
                    Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getFirebaseAnalytics()),
                    storySorter(), screenLoadTracker(),
                    Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getTracker()));
        }

        /**
         * Provider<ListingContentVM> is not a Provider<ViewModel> under Java generics, so each
         * provider is cast to the raw type. The warnings suppressed here come from those casts.
         * The size hint 2 matches the two put calls.
         */
        @SuppressWarnings({"rawtypes", "unchecked"})
        public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
            // The map's keys are the ViewModel classes. A class with no entry here has no provider
            // in this map.
            return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(2)
                    .put(ListingContentVM.class, (javax.inject.Provider) listingContentVMProvider)
                    .put(ListingPresenter.class, (javax.inject.Provider) listingPresenterProvider)
                    .build();
        }

        /**
         * Wraps getFilters() through the module into a FilterParametersSource for banner
         * targeting. Each call produces a new wrapper, and a null from the getter or the module
         * throws.
         */
        public final FilterParametersSource bannerTargeting() {
            return Preconditions.checkNotNullFromProvides(ListingModule2.INSTANCE.provideFilterRepository(
                    Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getFilters())));
        }

        /**
         * Combines the banner settings with a freshly built targeting source.
         * listingDependencies() calls this once per fragment injection.
         */
        public final BannerParams bannerParams() {
            return new BannerParams(
                    Preconditions.checkNotNullFromComponent(listingFeatureDependencies.bannerSettings()),
                    bannerTargeting());
        }

        /**
         * Same module call as screenLoadTrackerProvider, but it reads getStore() directly instead
         * of going through the bridge provider. It returns a new tracker each time.
         */
        public final ScreenLoadTracker screenLoadTracker() {
            return Preconditions.checkNotNullFromProvides(ListingModule2.INSTANCE.provideScreenPerformanceTracker(
                    Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getStore())));
        }

        /**
         * Builds a new map and passes it to the module on every call. ViewModel factories from
         * separate injections therefore share no state created here.
         */
        public final ViewModelProvider.Factory viewModelFactory() {
            return Preconditions.checkNotNullFromProvides(
                    ListingModule2.INSTANCE.provideViewModels(getMapOfClassOfAndProviderOfViewModel()));
        }

        /**
         * Bridge provider, and the pattern every nested provider below follows. It keeps only the
         * dependencies object and, on each get(), returns the value of one getter with no caching.
         * A null value throws a NullPointerException at that get() rather than at construction.
         */
        public static final class SearchRepositoryProvider implements Provider<SearchRepository> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public SearchRepositoryProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public SearchRepository get() {
                // Read by the adverts interactor, split tabs and the listing repository. The
                // multi-region repository uses the default search repository instead.
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getSearchRepository());
            }
        }

        /**
         * Bridges getStringProvider(). Converters, mappers and repositories across all three
         * passes read it.
         */
        public static final class StringProviderProvider implements Provider<StringProvider> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public StringProviderProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public StringProvider get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getStringProvider());
            }
        }

        /**
         * Bridges getFilters(). bannerTargeting() reads the same getter directly rather than
         * through this provider.
         */
        public static final class FiltersProvider implements Provider<Filters> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public FiltersProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public Filters get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getFilters());
            }
        }

        /**
         * Bridges getFilterStore() as a SearchParamsBuilder. The ViewModel's inline lambda reads
         * the same getter separately.
         */
        public static final class FilterInteractorProvider implements Provider<SearchParamsBuilder> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public FilterInteractorProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public SearchParamsBuilder get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getFilterStore());
            }
        }

        /**
         * Bridges getFirebaseAnalytics() as the analytics logger given to HolderFactory.
         * listingTracker() reads the same getter directly.
         */
        public static final class AnalyticsLoggerProvider implements Provider<AnalyticsLogger> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public AnalyticsLoggerProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public AnalyticsLogger get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getFirebaseAnalytics());
            }
        }


        /**
         * Bridges getStore() as the screen tracker factory. The screen load tracker lambda calls
         * this on every one of its own get() calls.
         */
        public static final class ScreenTrackerFactoryProvider implements Provider<ScreenTrackerFactory> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public ScreenTrackerFactoryProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public ScreenTrackerFactory get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getStore());
            }
        }

        /**
         * Bridges getTracker(). It is used by the listing tracker factory, the ViewModel and the
         * presenter.
         */
        public static final class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public AnalyticsTrackerProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public AnalyticsTracker get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getTracker());
            }
        }

        /**
         * Bridges getDefaultSearchRepository(). Only the multi-region repository reads it.
         */
        public static final class DefaultSearchRepositoryProvider implements Provider<DefaultSearchRepository> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public DefaultSearchRepositoryProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public DefaultSearchRepository get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getDefaultSearchRepository());
            }
        }

        /**
         * Bridges getCoroutineDispatchers(). Most interactors and repositories that do background
         * work take it.
         */
        public static final class DispatchersProvider implements Provider<DispatcherProvider> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public DispatchersProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public DispatcherProvider get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getCoroutineDispatchers());
            }
        }


        /**
         * Bridges getRandom(). Its only reader is the cached VIP provider, so the value is fetched
         * at most once per component through that path.
         */
        public static final class RandomProvider implements Provider<Random> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public RandomProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public Random get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getRandom());
            }
        }

        /**
         * Bridges networkApi(). The stories, sections config and recommendations API lambdas each
         * call it on every get().
         */
        public static final class NetworkApiProvider implements Provider<CallFactoryProvider> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public NetworkApiProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public CallFactoryProvider get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.networkApi());
            }
        }

        /**
         * Bridges getDependencies() as a FeatureProvider for the stories interactor. The inject
         * methods read the same getter directly.
         */
        public static final class FeaturesProvider implements Provider<FeatureProvider> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public FeaturesProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public FeatureProvider get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getDependencies());
            }
        }

        /**
         * Bridges appLocale(). The fragment's locale injection reads the same getter without this
         * provider.
         */
        public static final class AppLocaleProvider implements Provider<LocaleSource> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public AppLocaleProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public LocaleSource get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.appLocale());
            }
        }

        /**
         * Bridges getMapInteractor(). It is used by the map widget content item and the listing
         * repository.
         */
        public static final class MapInteractorProvider implements Provider<GetGeoAdvertsCoordinatesInteractor> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public MapInteractorProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public GetGeoAdvertsCoordinatesInteractor get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getMapInteractor());
            }
        }

        /**
         * Bridges getHistoryRepository(). It feeds recent adverts and the listing repository.
         */
        public static final class AdvertsHistoryRepositoryProvider implements Provider<AdvertsHistoryRepository> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public AdvertsHistoryRepositoryProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public AdvertsHistoryRepository get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getHistoryRepository());
            }
        }

        /**
         * Bridges getAdStore() as FilterSearchParams. Only the filter repository reads it.
         */
        public static final class AdStoreProvider implements Provider<FilterSearchParams> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public AdStoreProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public FilterSearchParams get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getAdStore());
            }
        }

        /**
         * Bridges getBookingFilterStore(). The filter repository and the booking filter update use
         * case both hold it, so both see the same holder whenever the getter returns the same
         * object.
         */
        public static final class BookingFilterStoreProvider implements Provider<MutableValueHolder<BookingFilterContent>> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public BookingFilterStoreProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public MutableValueHolder<BookingFilterContent> get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getBookingFilterStore());
            }
        }

        /**
         * Bridges getSessionConfig() as AccountInfo. It feeds recommendations and the ViewModel.
         */
        public static final class AccountInfoProvider implements Provider<AccountInfo> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public AccountInfoProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public AccountInfo get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getSessionConfig());
            }
        }

        /**
         * Bridges getAuthorizationApi() as the LoginHandler. Only the recommendations interactor
         * reads it.
         */
        public static final class LoginHandlerProvider implements Provider<LoginHandler> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public LoginHandlerProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public LoginHandler get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getAuthorizationApi());
            }
        }

        /**
         * Bridges getFavoritesRepository(). Only the favorites listing repository reads it.
         */
        public static final class FavoritesRepositoryProvider implements Provider<FavoritesRepository> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public FavoritesRepositoryProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public FavoritesRepository get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getFavoritesRepository());
            }
        }

        /**
         * Bridges getAppPreferences(). It feeds the preference store factory, the preferences
         * check and the ViewModel.
         */
        public static final class AppPreferencesProvider implements Provider<AppPreferences> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public AppPreferencesProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public AppPreferences get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getAppPreferences());
            }
        }


        /**
         * Bridges getStatistics() as the UUID cache. Only the ViewModel reads it.
         */
        public static final class UuidCacheProvider implements Provider<UuidCache> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public UuidCacheProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public UuidCache get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getStatistics());
            }
        }

        /**
         * Bridges getAppUpdateManager(). Only the ViewModel reads it.
         */
        public static final class AppUpdateManagerProvider implements Provider<ZalrezoAppUpdateManager> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public AppUpdateManagerProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public ZalrezoAppUpdateManager get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getAppUpdateManager());
            }
        }

        /**
         * Bridges getBasket(). The fragment's basket injection reads the same getter directly.
         */
        public static final class BasketProvider implements Provider<BasketRepository> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public BasketProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public BasketRepository get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getBasket());
            }
        }


        /**
         * Bridges getAuthEvents(). Only the ViewModel reads it.
         */
        public static final class AuthEventsProvider implements Provider<AuthEvents> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public AuthEventsProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public AuthEvents get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getAuthEvents());
            }
        }

        /**
         * Bridges getGeoCoderApi(). Only the geo repository lambda reads it, once per repository
         * it builds.
         */
        public static final class YandexGeoCoderApiProvider implements Provider<YandexGeoCoderApi> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public YandexGeoCoderApiProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public YandexGeoCoderApi get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getGeoCoderApi());
            }
        }

    }
}
