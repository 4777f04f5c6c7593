package app.listing.di;

import app.account.AccountInfo;
import address.InitAddressTrigger;
import app.ads2.AdsDependencies;
import analytics.firebase.AnalyticsLogger;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import banners.BannerParams;
import banners.BannerTargeting;
import booking.BookingFilterMapper_Factory;
import config.RemoteConfig;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetFactory;
import app.mediator.FeatureProvider;
import filterconfig.FilterConfigSource;
import items.ListingItemMapper_Factory;
import listingprefs.ListingPreferences;
import listingprefs.ListingPreferences_Factory;
import app.factories.ListingTracker;
import app.factories.HolderFactory;
import app.device.LocaleSource;
import mappers.AdvertsMapper_Factory;
import listing.stories.StoriesMapper;
import mappers.StoriesMapper_Factory;
import app.listing.binding.CategoriesNavigatorInjector;
import network.ApiFactory;
import listing.mapping.ParameterValueMapper;
import parameters.ParameterValueMapper_Factory;
import regions.RegionSource;
import app.widget.binding.MultiRegionWidgetBinder;
import app.analytics.ScreenLoadTracker;
import app.analytics.ScreenTrackerFactory;
import settings.SettingsStore;
import sorting.VipStorySorter;
import storage.ValueStore;
import com.oblera.domain.messaging.base.time.TimeProvider;
import toggles.FeatureToggles;
import analytics.AnalyticsTracker;
import uuid.UuidCache;

import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository;
import by.zalrezo.adverts.design.data.ListingAdvert;
import by.zalrezo.basket.BasketRepository;
import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.core.common.AuthEvents;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.filter.SearchParamsBuilder;
import by.zalrezo.filter.Filters;
import by.zalrezo.geo.backend.api.YandexGeoCoderApi;
import by.zalrezo.geo.data.GeoRepository;
import by.zalrezo.geo.data.GeoRepository_Factory;
import by.zalrezo.geo.data.SuggestFormatter_Factory;
import by.zalrezo.local.storage.core.models.BookingFilterContent;
import by.zalrezo.mapapi.data.interactor.GetGeoAdvertsCoordinatesInteractor;
import by.zalrezo.re.banner.data.CustomZalrezoBannerData;
import by.zalrezo.re.listing.backend.RecommendationsApi;
import by.zalrezo.re.listing.backend.SectionsConfigApi;
import by.zalrezo.re.listing.backend.StoriesApi;
import by.zalrezo.re.listing.data.interactor.AdvertsInteractor;
import by.zalrezo.re.listing.data.interactor.AdvertsInteractor_Factory;
import by.zalrezo.re.listing.data.interactor.LoadFashionBlockInteractor;
import by.zalrezo.re.listing.data.interactor.LoadFashionBlockInteractorFactory;
import by.zalrezo.re.listing.data.interactor.MoreAdvertsInteractor;
import by.zalrezo.re.listing.data.interactor.MoreAdvertsInteractorFactory;
import by.zalrezo.re.listing.data.interactor.RecommendationsInteractor;
import by.zalrezo.re.listing.data.interactor.RecommendationsInteractorFactory;
import by.zalrezo.re.listing.data.interactor.SearchAdvertsInteractor;
import by.zalrezo.re.listing.data.interactor.SearchAdvertsInteractor_Factory;
import by.zalrezo.re.listing.data.interactor.StoriesInteractor;
import by.zalrezo.re.listing.data.interactor.StoriesInteractorFactory;
import by.zalrezo.re.listing.data.interactor.AdvertsFetcher;
import by.zalrezo.re.listing.data.interactor.FilterInteractorFactory;
import by.zalrezo.re.listing.data.interactor.content.BannerItemInteractor_Factory;
import by.zalrezo.re.listing.data.interactor.content.ContentInteractor;
import by.zalrezo.re.listing.data.interactor.content.DividerItemInteractor_Factory;
import by.zalrezo.re.listing.data.interactor.content.FashionBlockItemInteractor;
import by.zalrezo.re.listing.data.interactor.content.FashionBlockItemInteractor_Factory;
import by.zalrezo.re.listing.data.interactor.content.FooterItemInteractor_Factory;
import by.zalrezo.re.listing.data.interactor.content.HeaderItemInteractor_Factory;
import by.zalrezo.re.listing.data.interactor.content.ListingCategoriesNavigatorInteractor;
import by.zalrezo.re.listing.data.interactor.content.ListingCategoriesNavigatorInteractor_Factory;
import by.zalrezo.re.listing.data.interactor.content.ListingStoriesInteractor;
import by.zalrezo.re.listing.data.interactor.content.ListingStoriesInteractor_Factory;
import by.zalrezo.re.listing.data.interactor.content.MapWidgetItemInteractor;
import by.zalrezo.re.listing.data.interactor.content.MapWidgetItemInteractor_Factory;
import by.zalrezo.re.listing.data.interactor.content.PromoItemInteractor_Factory;
import by.zalrezo.re.listing.data.interactor.content.RecentAdvertsInteractor;
import by.zalrezo.re.listing.data.interactor.content.RecentAdvertsInteractor_Factory;
import by.zalrezo.re.listing.data.interactor.content.SplitTabsInteractor;
import by.zalrezo.re.listing.data.interactor.content.SplitTabsInteractor_Factory;
import by.zalrezo.re.listing.data.interactor.content.TitleItemInteractor_Factory;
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
import by.zalrezo.re.listing.data.repository.FavoritesListingRepository_Factory;
import by.zalrezo.re.listing.data.repository.FilterRepository;
import by.zalrezo.re.listing.data.repository.FilterRepository_Factory;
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
import by.zalrezo.re.listing.data.usecases.UserAddressesUseCase_Factory;
import by.zalrezo.re.listing.ui.FullscreenStoriesActivity;
import by.zalrezo.re.listing.ui.FullscreenStoriesActivityInjector;
import by.zalrezo.re.listing.ui.ListingContentFragment;
import by.zalrezo.re.listing.ui.ListingContentFragmentInjector;
import by.zalrezo.re.listing.ui.ListingContentVM;
import by.zalrezo.re.listing.ui.ListingContentVMFactory;
import app.listing.ranking.RibbonProvider;
import preferences.AppPreferencesCheck;
import by.zalrezo.re.listing.ui.ListingPresenter;
import by.zalrezo.re.listing.ui.ListingFactory;
import by.zalrezo.re.listing.ui.widget.categories.CategoriesNavigatorView;
import by.zalrezo.re.listing.vip.ListingVipProvider;
import by.zalrezo.re.listing.vip.ListingVipProviderFactory;
import by.zalrezo.re.listing.widget.MultiRegionWidget;
import by.zalrezo.search.DefaultSearchRepository;
import by.zalrezo.search.SearchInteractor;
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.random.Random;

/**
 * Entry point for building the listing component. It holds no state, and every component it builds
 * is independent of the others.
 */
public final class DaggerListingComponent {
    /**
     * Returns a new factory on each call. Callers may keep one factory or ask for a fresh one; the
     * result is the same.
     */
    public static ListingComponent.ListingComponentFactory factory() {
        return new ComponentFactory();
    }

    /**
     * The only way shown to build a ListingComponentImpl. A null dependencies object is rejected
     * before any provider is wired.
     */
    public static final class ComponentFactory implements ListingComponent.ListingComponentFactory {
        @Override
        public ListingComponent create(ListingFeatureDependencies listingFeatureDependencies) {
            // Fails here with a NullPointerException rather than later, when the first provider
            // would try to read through a null dependencies object.
            Preconditions.checkNotNull(listingFeatureDependencies);
            return new ListingComponentImpl(listingFeatureDependencies);
        }
    }

    /**
     * Object graph for the listing feature. Most bindings are unscoped, so every get() on their
     * providers builds a new instance. Only listingVipProvider and
     * loadFashionBlockInteractorProvider are wrapped in DoubleCheck. Those two give one shared
     * instance for the lifetime of this component object.
     */
    public static final class ListingComponentImpl implements ListingComponent {
        public Provider<SearchInteractor> searchInteractorProvider;

        public Provider<ListingAdvert.Converter> listingAdvertConverterProvider;

        public Provider<Filters> filtersProvider;

        public Provider<AdvertsInteractor> advertsInteractorProvider;

        public Provider<SearchParamsBuilder> filterInteractorProvider;

        public Provider<AnalyticsLogger> analyticsLoggerProvider;

        public Provider<RemoteConfig> remoteConfigProvider;

        public Provider<VipStorySorter> vipStorySorterProvider;

        public Provider<ScreenTrackerFactory> screenTrackerFactoryProvider;

        public Provider<ScreenLoadTracker> screenLoadTrackerProvider;

        public Provider<AnalyticsTracker> analyticsTrackerProvider;

        public Provider<ListingTracker> listingTrackerProvider;

        public Provider<SearchAdvertsInteractor> searchAdvertsInteractorProvider;

        public Provider<MoreAdvertsInteractor> moreAdvertsInteractorProvider;

        public Provider<DefaultSearchRepository> defaultSearchRepositoryProvider;

        public Provider<DispatcherProvider> coroutineDispatchersProvider;

        public Provider<RegionSource> regionSourceProvider;

        public Provider<MultiRegionRepository> multiRegionRepositoryProvider;

        public Provider<AdvertsFetcher> vipAdvertsInteractorProvider;

        public Provider<Random> randomProvider;

        public Provider<ListingVipProvider> listingVipProvider;

        public Provider<GeneralListingItemsProcessor> generalListingItemsProcessorProvider;

        public Provider<GeneralListingInteractor> generalListingInteractorProvider;

        public Provider<ItemsByQueryProcessor> itemsByQueryProcessorProvider;

        public Provider<ListingByQueryWithVipInteractor> listingByQueryWithVipInteractorProvider;

        public Provider<RecommendationListingItemsProcessor> recommendationListingItemsProcessorProvider;

        public Provider<RecommendationsListingInteractor> recommendationsListingInteractorProvider;

        /**
         * Holds the three typed listing interactors as one set. It is consumed only by
         * listingInteractorsFactoryProvider.
         */
        public Provider<Set<ListingDataInteractor>> setOfTypedListingInteractorProvider;

        public Provider<ApiFactory> apiFactoryProvider;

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

        public Provider<LoadFashionBlockInteractor> loadFashionBlockInteractorProvider;

        public Provider<FashionBlockItemInteractor> fashionBlockItemInteractorProvider;

        public Provider<SplitTabsInteractor> splitTabsInteractorProvider;

        public Provider<AdvertsHistoryRepository> advertsHistoryRepositoryProvider;

        public Provider<RecentAdvertsInteractor> recentAdvertsInteractorProvider;

        public Provider<FilterConfigSource> filterConfigSourceProvider;

        public Provider<ParameterValueMapper> parameterValueMapperProvider;

        public Provider<ValueStore<BookingFilterContent>> bookingFilterStoreProvider;

        public Provider<FilterRepository> filterRepositoryProvider;

        public Provider<ListingCategoriesNavigatorInteractor> listingCategoriesNavigatorInteractorProvider;

        /**
         * Holds the twelve content item interactors. It is turned into
         * listOfContentItemInteractorProvider before anyone downstream uses it.
         */
        public Provider<Set<ContentInteractor>> setOfContentItemInteractorProvider;

        public Provider<List<ContentInteractor>> listOfContentItemInteractorProvider;

        public Provider<ListingInteractorsFactory> listingInteractorsFactoryProvider;

        public Provider<ListingRepository> listingRepositoryProvider;

        public Provider<AccountInfo> accountInfoProvider;

        public Provider<FeatureToggles> featureTogglesProvider;

        public Provider<RecommendationsApi> recommendationsApiProvider;

        public Provider<RecommendationsRepository> recommendationsRepositoryProvider;

        public Provider<RecommendationsInteractor> recommendationsInteractorProvider;

        public Provider<ListingInteractor> listingInteractorProvider;

        public Provider<FavoritesRepository> favoritesRepositoryProvider;

        public Provider<AppPreferences> appPreferencesProvider;

        public Provider<ListingPreferences> listingPreferencesProvider;

        public Provider<FavoritesListingRepository> favoritesListingRepositoryProvider;

        public Provider<TimeProvider> timeProviderProvider;

        public Provider<UuidCache> uuidCacheProvider;

        public Provider<ZalrezoAppUpdateManager> appUpdateManagerProvider;

        public Provider<BasketRepository> basketProvider;

        public Provider<SettingsStore> settingsStoreProvider;

        public Provider<AuthEvents> authEventsProvider;

        public Provider<YandexGeoCoderApi> yandexGeoCoderApiProvider;

        public Provider<GeoRepository> geoRepositoryProvider;

        public Provider<UpdateBookingFilterUseCase> updateBookingFilterUseCaseProvider;

        public Provider<InitAddressTrigger> initAddressTriggerProvider;

        public Provider<ListingContentVM> listingContentVMProvider;

        public Provider<ListingPresenter> listingPresenterProvider;

        /**
         * Self-reference kept as a field. Nothing shown reads it, but it always points at this
         * instance.
         */
        public final ListingComponentImpl listingComponentImpl = this;

        /**
         * Every bridging provider and every inject method reads values from this object on demand.
         * Values are not copied at construction, so whatever the dependencies return at call time
         * is what gets used.
         */
        public final ListingFeatureDependencies listingFeatureDependencies;

        /**
         * Wiring is split across three initialize methods that must run in this order. Each later
         * method reads provider fields set by an earlier one. For example, initialize3 passes
         * setOfTypedListingInteractorProvider from initialize2, and listingVipProvider from
         * initialize. Reordering the calls would pass null providers into factories. That failure
         * would only show on the first get().
         */
        public ListingComponentImpl(ListingFeatureDependencies listingFeatureDependencies) {
            this.listingFeatureDependencies = listingFeatureDependencies;
            initialize(listingFeatureDependencies);
            initialize2(listingFeatureDependencies);
            initialize3(listingFeatureDependencies);
        }

        /**
         * Public injection entry point. It delegates to the member-injection helper, whose return
         * value is dropped here.
         */
        @Override
        public void injectFullscreenStories(FullscreenStoriesActivity fullscreenStoriesActivity) {
            injectFullscreenStoriesActivity(fullscreenStoriesActivity);
        }

        @Override
        public void injectMultiRegion(MultiRegionWidget multiRegionWidget) {
            injectMultiRegionWidget(multiRegionWidget);
        }

        /**
         * Injects all members of the listing content fragment. See injectListingContentFragment
         * for what is set.
         */
        @Override
        public void injectContentFragment(ListingContentFragment listingContentFragment) {
            injectListingContentFragment(listingContentFragment);
        }

        @Override
        public void injectCategoriesNavigator(CategoriesNavigatorView categoriesNavigatorView) {
            injectCategoriesNavigatorView(categoriesNavigatorView);
        }

        /**
         * Builds a fresh AdsDependencies on every call, including a new banner mapper and new
         * banner params. Two fragments injected from the same component therefore never share
         * these objects.
         */
        public final AdsDependencies listingDependencies() {
            // Fails with a NullPointerException if the dependencies return a null appInfo. The
            // check runs at injection time, not when the component is built.
            return new AdsDependencies(bannerParams(), new CustomZalrezoBannerData.Mapper(),
                    Preconditions.checkNotNullFromComponent(listingFeatureDependencies.appInfo()));
        }

        /**
         * First wiring pass. It covers the search, tracking, multi-region and VIP paths. Each
         * field must be assigned before any later line passes it as an argument. Java reads the
         * field value at that moment, so a provider assigned later would be captured as null.
         */
        public final void initialize(ListingFeatureDependencies listingFeatureDependencies) {
            this.searchInteractorProvider = new SearchInteractorProvider(listingFeatureDependencies);
            this.listingAdvertConverterProvider = new ListingAdvertConverterProvider(listingFeatureDependencies);
            this.filtersProvider = new FiltersProvider(listingFeatureDependencies);
            // AdvertsInteractor is unscoped. Every consumer that calls get() on this provider
            // receives its own instance.
            this.advertsInteractorProvider = AdvertsInteractor_Factory.create(searchInteractorProvider,
                    listingAdvertConverterProvider, filtersProvider);
            this.filterInteractorProvider = new FilterInteractorProvider(listingFeatureDependencies);
            this.analyticsLoggerProvider = new AnalyticsLoggerProvider(listingFeatureDependencies);
            this.remoteConfigProvider = new RemoteConfigProvider(listingFeatureDependencies);
            // This sorter provider is built from the RemoteConfig bridge. A new sorter is produced
            // on each get(), so no sorter state is shared between the tracker and the stories
            // mapper.
            this.vipStorySorterProvider = ListingModule_ProvideVipStorySorterFactory.create(remoteConfigProvider);
            this.screenTrackerFactoryProvider = new ScreenTrackerFactoryProvider(listingFeatureDependencies);
            this.screenLoadTrackerProvider =
                    ListingModule_ProvideScreenLoadTrackerFactory.create(screenTrackerFactoryProvider);
            this.analyticsTrackerProvider = new AnalyticsTrackerProvider(listingFeatureDependencies);
            // This tracker provider is unscoped and is separate from the listingTracker() method.
            // The fragment and the provider-built consumers hold different ListingTracker
            // instances.
            this.listingTrackerProvider = HolderFactory.create(analyticsLoggerProvider,
                    vipStorySorterProvider, screenLoadTrackerProvider, analyticsTrackerProvider);
            // Depends on listingTrackerProvider. For that reason it must come after the tracker
            // assignment above.
            this.searchAdvertsInteractorProvider = SearchAdvertsInteractor_Factory.create(advertsInteractorProvider,
                    filtersProvider, filterInteractorProvider, listingTrackerProvider);
            this.moreAdvertsInteractorProvider = MoreAdvertsInteractorFactory.create(searchAdvertsInteractorProvider);
            this.defaultSearchRepositoryProvider = new DefaultSearchRepositoryProvider(listingFeatureDependencies);
            this.coroutineDispatchersProvider = new DispatchersProvider(listingFeatureDependencies);
            this.regionSourceProvider = new RegionSourceProvider(listingFeatureDependencies);
            this.multiRegionRepositoryProvider = MultiRegionRepositoryFactory.create(defaultSearchRepositoryProvider,
                    filtersProvider, filterInteractorProvider, coroutineDispatchersProvider, regionSourceProvider,
                    listingAdvertConverterProvider);
            this.vipAdvertsInteractorProvider = FilterInteractorFactory.create(advertsInteractorProvider,
                    filterInteractorProvider, filtersProvider);
            this.randomProvider = new RandomProvider(listingFeatureDependencies);
            // Wrapped in DoubleCheck, so every consumer within this component shares one
            // ListingVipProvider. That holds for the general processor, the query processor and
            // the repository. The shared instance is created lazily, on the first get().
            // DoubleCheck makes that first creation thread-safe.
            this.listingVipProvider = DoubleCheck.provider(
                    ListingVipProviderFactory.create(vipAdvertsInteractorProvider, randomProvider));
            // The item mapper and the address use case factories are built inline here. They have
            // no dependencies, so each consumer gets its own factory.
            this.generalListingItemsProcessorProvider = GeneralListingItemsProcessorFactory.create(
                    multiRegionRepositoryProvider, listingVipProvider, ListingItemMapper_Factory.create(),
                    UserAddressesUseCase_Factory.create());
            this.generalListingInteractorProvider = GeneralListingInteractor_Factory.create(
                    moreAdvertsInteractorProvider, AdvertsMapper_Factory.create(), generalListingItemsProcessorProvider);
            // Reuses the same scoped VIP provider as the general listing processor, so both see
            // the same VIP state.
            this.itemsByQueryProcessorProvider =
                    ItemsByQueryProcessorFactory.create(listingVipProvider, ListingItemMapper_Factory.create());
            this.listingByQueryWithVipInteractorProvider =
                    ListingByQueryWithVipInteractor_Factory.create(itemsByQueryProcessorProvider);
        }

        /**
         * Second wiring pass. It covers the typed listing set, stories, sections, filters and
         * content item interactors. It relies on fields from initialize, such as
         * multiRegionRepositoryProvider, vipStorySorterProvider, listingTrackerProvider and
         * coroutineDispatchersProvider.
         */
        public final void initialize2(ListingFeatureDependencies listingFeatureDependencies) {
            this.recommendationListingItemsProcessorProvider = RecommendationListingItemsProcessorFactory.create(
                    multiRegionRepositoryProvider, ListingItemMapper_Factory.create());
            this.recommendationsListingInteractorProvider =
                    RecommendationsListingInteractor_Factory.create(recommendationListingItemsProcessorProvider);
            // The first argument is the number of single providers added: three. The second is the
            // number of providers that each contribute a whole collection: none. Adding or
            // removing an addProvider call without changing the first count breaks that declared
            // size.
            this.setOfTypedListingInteractorProvider = SetFactory.<ListingDataInteractor>builder(3, 0)
                    .addProvider(generalListingInteractorProvider)
                    .addProvider(listingByQueryWithVipInteractorProvider)
                    .addProvider(recommendationsListingInteractorProvider)
                    .build();
            // The stories, sections-config and recommendations APIs are all produced from this one
            // ApiFactory bridge.
            this.apiFactoryProvider = new ApiFactoryProvider(listingFeatureDependencies);
            this.storiesApiProvider = ListingModule_ProvideStoriesApiFactory.create(apiFactoryProvider);
            this.featuresProvider = new FeaturesProvider(listingFeatureDependencies);
            this.storiesInteractorProvider = StoriesInteractorFactory.create(storiesApiProvider, featuresProvider,
                    coroutineDispatchersProvider);
            this.appLocaleProvider = new AppLocaleProvider(listingFeatureDependencies);
            this.storiesMapperProvider = StoriesMapper_Factory.create(vipStorySorterProvider, appLocaleProvider);
            this.listingStoriesInteractorProvider = ListingStoriesInteractor_Factory.create(storiesInteractorProvider,
                    storiesMapperProvider, listingTrackerProvider);
            this.mapInteractorProvider = new MapInteractorProvider(listingFeatureDependencies);
            this.mapWidgetItemInteractorProvider = MapWidgetItemInteractor_Factory.create(mapInteractorProvider);
            this.sectionsConfigApiProvider = ListingModule_ProvideSectionsConfigApiFactory.create(apiFactoryProvider);
            this.sectionsConfigRepositoryProvider = SectionsConfigRepositoryFactory.create(coroutineDispatchersProvider,
                    sectionsConfigApiProvider);
            // Scoped with DoubleCheck, so the fashion block item interactor and ListingInteractor
            // share one loader. Anything that loader holds is common to both.
            this.loadFashionBlockInteractorProvider = DoubleCheck.provider(LoadFashionBlockInteractorFactory.create(
                    sectionsConfigRepositoryProvider, coroutineDispatchersProvider));
            this.fashionBlockItemInteractorProvider =
                    FashionBlockItemInteractor_Factory.create(loadFashionBlockInteractorProvider);
            this.splitTabsInteractorProvider =
                    SplitTabsInteractor_Factory.create(searchInteractorProvider, filterInteractorProvider);
            this.advertsHistoryRepositoryProvider = new AdvertsHistoryRepositoryProvider(listingFeatureDependencies);
            this.recentAdvertsInteractorProvider =
                    RecentAdvertsInteractor_Factory.create(advertsHistoryRepositoryProvider);
            this.filterConfigSourceProvider = new FilterConfigSourceProvider(listingFeatureDependencies);
            this.parameterValueMapperProvider =
                    ParameterValueMapper_Factory.create(appLocaleProvider, regionSourceProvider);
            this.bookingFilterStoreProvider = new BookingFilterStoreProvider(listingFeatureDependencies);
            // Needs the booking filter store and the parameter mapper. Both must be assigned
            // above, so this line cannot move earlier in the method.
            this.filterRepositoryProvider = FilterRepository_Factory.create(filtersProvider,
                    coroutineDispatchersProvider, filterConfigSourceProvider, regionSourceProvider,
                    parameterValueMapperProvider, bookingFilterStoreProvider);
            this.listingCategoriesNavigatorInteractorProvider = ListingCategoriesNavigatorInteractor_Factory.create(
                    filterRepositoryProvider, appLocaleProvider, regionSourceProvider);
            // Twelve single providers and no collection providers. Keep the first count in step
            // with the number of addProvider calls. Six of the entries come from dependency-free
            // factories and take no component state.
            this.setOfContentItemInteractorProvider = SetFactory.<ContentInteractor>builder(12, 0)
                    .addProvider(listingStoriesInteractorProvider)
                    .addProvider(mapWidgetItemInteractorProvider)
                    .addProvider(HeaderItemInteractor_Factory.create())
                    .addProvider(BannerItemInteractor_Factory.create())
                    .addProvider(PromoItemInteractor_Factory.create())
                    .addProvider(fashionBlockItemInteractorProvider)
                    .addProvider(DividerItemInteractor_Factory.create())
                    .addProvider(splitTabsInteractorProvider)
                    .addProvider(TitleItemInteractor_Factory.create())
                    .addProvider(FooterItemInteractor_Factory.create())
                    .addProvider(recentAdvertsInteractorProvider)
                    .addProvider(listingCategoriesNavigatorInteractorProvider)
                    .build();
        }

        /**
         * Final wiring pass. It builds the list form of the content interactors, the listing
         * repository and interactor, and the two ViewModel-facing providers. It needs fields from
         * both earlier passes.
         */
        public final void initialize3(ListingFeatureDependencies listingFeatureDependencies) {
            // The module provider turns the set of content interactors into a List for the
            // interactors factory.
            this.listOfContentItemInteractorProvider =
                    ListingModule_ProvideContentInteractorsFactory.create(setOfContentItemInteractorProvider);
            this.listingInteractorsFactoryProvider = ListingInteractorsFactory_Factory.create(
                    searchAdvertsInteractorProvider, setOfTypedListingInteractorProvider,
                    listOfContentItemInteractorProvider, coroutineDispatchersProvider);
            // The repository takes fourteen providers. All of them must already be assigned, so
            // this line cannot move into an earlier pass.
            this.listingRepositoryProvider = ListingRepositoryFactory.create(searchAdvertsInteractorProvider,
                    storiesInteractorProvider, appLocaleProvider, listingVipProvider, vipStorySorterProvider,
                    multiRegionRepositoryProvider, listingTrackerProvider, advertsHistoryRepositoryProvider,
                    searchInteractorProvider, filterInteractorProvider, filterRepositoryProvider,
                    mapInteractorProvider, sectionsConfigRepositoryProvider, regionSourceProvider);
            this.accountInfoProvider = new AccountInfoProvider(listingFeatureDependencies);
            this.featureTogglesProvider = new FeatureTogglesProvider(listingFeatureDependencies);
            this.recommendationsApiProvider = ListingModule_ProvideRecommendationsApiFactory.create(apiFactoryProvider);
            this.recommendationsRepositoryProvider = RecommendationsRepositoryFactory.create(
                    recommendationsApiProvider, appLocaleProvider, coroutineDispatchersProvider);
            this.recommendationsInteractorProvider = RecommendationsInteractorFactory.create(
                    listingAdvertConverterProvider, filtersProvider, accountInfoProvider, featureTogglesProvider,
                    coroutineDispatchersProvider, recommendationsRepositoryProvider);
            // Receives the scoped fashion block loader, the same one held by the fashion block
            // item interactor.
            this.listingInteractorProvider = ListingInteractorFactory.create(listingInteractorsFactoryProvider,
                    listingRepositoryProvider, recommendationsInteractorProvider, listingTrackerProvider,
                    loadFashionBlockInteractorProvider);
            this.favoritesRepositoryProvider = new FavoritesRepositoryProvider(listingFeatureDependencies);
            this.appPreferencesProvider = new AppPreferencesProvider(listingFeatureDependencies);
            this.listingPreferencesProvider = ListingPreferences_Factory.create(appPreferencesProvider);
            this.favoritesListingRepositoryProvider = FavoritesListingRepository_Factory.create(
                    favoritesRepositoryProvider, coroutineDispatchersProvider, listingPreferencesProvider);
            this.timeProviderProvider = new TimeProviderProvider(listingFeatureDependencies);
            this.uuidCacheProvider = new UuidCacheProvider(listingFeatureDependencies);
            this.appUpdateManagerProvider = new AppUpdateManagerProvider(listingFeatureDependencies);
            this.basketProvider = new BasketProvider(listingFeatureDependencies);
            this.settingsStoreProvider = new SettingsStoreProvider(listingFeatureDependencies);
            this.authEventsProvider = new AuthEventsProvider(listingFeatureDependencies);
            this.yandexGeoCoderApiProvider = new YandexGeoCoderApiProvider(listingFeatureDependencies);
            // The suggest formatter factory has no dependencies and is built inline.
            this.geoRepositoryProvider = GeoRepository_Factory.create(yandexGeoCoderApiProvider,
                    coroutineDispatchersProvider, SuggestFormatter_Factory.create());
            this.updateBookingFilterUseCaseProvider = UpdateBookingFilterUseCaseFactory.create(
                    bookingFilterStoreProvider, coroutineDispatchersProvider, filtersProvider,
                    BookingFilterMapper_Factory.create(), geoRepositoryProvider);
            this.initAddressTriggerProvider = new InitAddressTriggerProvider(listingFeatureDependencies);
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
            this.listingPresenterProvider = ListingFactory.create(analyticsTrackerProvider);
        }

        /**
         * Sets the navigator listener from the features dependency. It fails with a
         * NullPointerException if features() returns null.
         */
        public final CategoriesNavigatorView injectCategoriesNavigatorView(
                CategoriesNavigatorView categoriesNavigatorView) {
            CategoriesNavigatorInjector.injectListener(
                    categoriesNavigatorView,
                    Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getDependencies()));
            return categoriesNavigatorView;
        }

        /**
         * Features are injected before the ViewModel factory. The two steps are independent, and
         * each call creates its own factory.
         */
        public final FullscreenStoriesActivity injectFullscreenStoriesActivity(
                FullscreenStoriesActivity fullscreenStoriesActivity) {
            FullscreenStoriesActivityInjector.injectFeatures(
                    fullscreenStoriesActivity,
                    Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getDependencies()));
            FullscreenStoriesActivityInjector.injectViewModelFactory(
                    fullscreenStoriesActivity, viewModelFactory());
            return fullscreenStoriesActivity;
        }

        /**
         * Each call builds fresh ads dependencies, a fresh tracker and a fresh ViewModel factory.
         * Only the values passed straight through from listingFeatureDependencies are shared with
         * other consumers. Any null dependency stops injection partway, with the earlier members
         * already set.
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
            // Uses listingTracker(), not listingTrackerProvider. The fragment therefore gets its
            // own tracker, distinct from the one inside the ViewModel graph.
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
            ListingContentFragmentInjector.injectAccountInfo(
                    listingContentFragment,
                    Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getSessionConfig()));
            ListingContentFragmentInjector.injectBasketRepository(
                    listingContentFragment,
                    Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getBasket()));
            ListingContentFragmentInjector.injectLocaleSource(
                    listingContentFragment,
                    Preconditions.checkNotNullFromComponent(listingFeatureDependencies.appLocale()));
            return listingContentFragment;
        }

        /**
         * Binds the widget using the features dependency. A null value fails here with a
         * NullPointerException.
         */
        public final MultiRegionWidget injectMultiRegionWidget(MultiRegionWidget multiRegionWidget) {
            MultiRegionWidgetBinder.bind(
                    multiRegionWidget,
                    Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getDependencies()));
            return multiRegionWidget;
        }

        /**
         * Returns a new sorter on every call, built straight from the remote config dependency. It
         * does not go through vipStorySorterProvider.
         */
        public final VipStorySorter createVipStorySorter() {
            return ListingModule_ProvideVipStorySorterFactory.provideVipStorySorter(
                    Preconditions.checkNotNullFromComponent(listingFeatureDependencies.remoteConfig()));
        }

        /**
         * Builds the tracker by hand, with the same four inputs the provider path uses. Each call
         * yields a new tracker with its own sorter and screen load tracker.
         */
        public final ListingTracker listingTracker() {
            return new ListingTracker(
                    Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getFirebaseAnalytics()),
                    createVipStorySorter(), screenLoadTracker(),
                    Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getTracker()));
        }

        /**
         * The raw casts are needed because the stored providers have concrete ViewModel types. The
         * map wants providers of the ViewModel supertype, and Java generics do not allow that
         * widening directly.
         */
        @SuppressWarnings({"rawtypes", "unchecked"})
        public final Map<Class<? extends ViewModel>, inject.Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
            // Capacity 2 matches the two entries. A new map is built on every call, so each
            // viewModelFactory() gets its own map over the same provider fields.
            return MapBuilder.<Class<? extends ViewModel>, inject.Provider<ViewModel>>newMapBuilder(2)
                    .put(ListingContentVM.class, (inject.Provider) listingContentVMProvider)
                    .put(ListingPresenter.class, (inject.Provider) listingPresenterProvider)
                    .build();
        }

        /**
         * Targeting is derived from the filters dependency and rebuilt on each call.
         */
        public final BannerTargeting bannerTargeting() {
            return ListingModule_ProvideBannerTargetingFactory.provideBannerTargeting(
                    Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getFilters()));
        }

        /**
         * Combines banner settings with targeting. A null bannerSettings() fails with a
         * NullPointerException before targeting is built.
         */
        public final BannerParams bannerParams() {
            return new BannerParams(
                    Preconditions.checkNotNullFromComponent(listingFeatureDependencies.bannerSettings()),
                    bannerTargeting());
        }

        /**
         * Returns a new screen load tracker on every call, from the screen tracker factory
         * dependency.
         */
        public final ScreenLoadTracker screenLoadTracker() {
            return ListingModule_ProvideScreenLoadTrackerFactory.provideScreenLoadTracker(
                    Preconditions.checkNotNullFromComponent(listingFeatureDependencies.getStore()));
        }

        /**
         * Wraps the ViewModel provider map in a ViewModelProvider.Factory. Only ListingContentVM
         * and ListingPresenter can be created through it.
         */
        public final ViewModelProvider.Factory viewModelFactory() {
            return ViewModelFactoryProvider.create(getMapOfClassOfAndProviderOfViewModel());
        }

        /**
         * Bridges a value from the dependencies object into the graph. It reads the value on every
         * get() and caches nothing. A null result throws a NullPointerException at get() time. The
         * other bridging providers below follow the same rule.
         */
        public static final class SearchInteractorProvider implements Provider<SearchInteractor> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public SearchInteractorProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public SearchInteractor get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.searchInteractor());
            }
        }

        public static final class ListingAdvertConverterProvider implements Provider<ListingAdvert.Converter> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public ListingAdvertConverterProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public ListingAdvert.Converter get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.listingAdvertConverter());
            }
        }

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

        public static final class RemoteConfigProvider implements Provider<RemoteConfig> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public RemoteConfigProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public RemoteConfig get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.remoteConfig());
            }
        }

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

        public static final class RegionSourceProvider implements Provider<RegionSource> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public RegionSourceProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public RegionSource get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.regionSource());
            }
        }

        /**
         * Bridges the Random source. The shared VIP provider is created only once, so it keeps
         * whichever Random it received on its first creation.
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

        public static final class ApiFactoryProvider implements Provider<ApiFactory> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public ApiFactoryProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public ApiFactory get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.apiFactory());
            }
        }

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

        public static final class FilterConfigSourceProvider implements Provider<FilterConfigSource> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public FilterConfigSourceProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public FilterConfigSource get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.filterConfigSource());
            }
        }

        public static final class BookingFilterStoreProvider implements Provider<ValueStore<BookingFilterContent>> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public BookingFilterStoreProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public ValueStore<BookingFilterContent> get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.bookingFilterStore());
            }
        }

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

        public static final class FeatureTogglesProvider implements Provider<FeatureToggles> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public FeatureTogglesProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public FeatureToggles get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.featureToggles());
            }
        }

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

        public static final class TimeProviderProvider implements Provider<TimeProvider> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public TimeProviderProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public TimeProvider get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.timeProvider());
            }
        }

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

        public static final class SettingsStoreProvider implements Provider<SettingsStore> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public SettingsStoreProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public SettingsStore get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.settingsStore());
            }
        }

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

        public static final class InitAddressTriggerProvider implements Provider<InitAddressTrigger> {
            public final ListingFeatureDependencies listingFeatureDependencies;

            public InitAddressTriggerProvider(ListingFeatureDependencies listingFeatureDependencies) {
                this.listingFeatureDependencies = listingFeatureDependencies;
            }

            @Override
            public InitAddressTrigger get() {
                return Preconditions.checkNotNullFromComponent(listingFeatureDependencies.initAddressTrigger());
            }
        }
    }
}
