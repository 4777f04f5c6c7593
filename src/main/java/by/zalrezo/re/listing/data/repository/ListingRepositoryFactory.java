/*
 * Builds ListingRepository for Dagger from fourteen providers. These cover advert search, stories
 * and their sorting, locale, VIP data, multi-region search, tracking, advert history, a search
 * repository, a search-params builder, the filter repository, map coordinates, section
 * configuration and string resources. The constructor and create only store the providers. The get
 * method resolves every one, in the ListingRepository constructor's order, and passes them to
 * newInstance, which is the single call site of that constructor.
 */
package by.zalrezo.re.listing.data.repository;

import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository;
import by.zalrezo.filter.SearchParamsBuilder;
import by.zalrezo.re.listing.data.interactor.SearchAdvertsInteractor;
import by.zalrezo.re.listing.data.interactor.StoriesInteractor;
import by.zalrezo.re.listing.vip.ListingVipProvider;

import app.device.LocaleSource;
import app.factories.ListingTracker;
import app.resources.StringProvider;
import by.zalrezo.mapapi.data.interactor.GetGeoAdvertsCoordinatesInteractor;
import by.zalrezo.search.SearchRepository;
import slider.StorySorter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ListingRepositoryFactory implements Factory<ListingRepository> {
  /**
   * Each field holds a provider rather than a dependency, so building this factory creates no
   * search, story or map objects; they come into being only when get runs.
   */
  public final Provider<SearchAdvertsInteractor> searchAdvertsProvider;

  public final Provider<StoriesInteractor> storiesProvider;

  public final Provider<LocaleSource> localeProvider;

  public final Provider<ListingVipProvider> vipProviderProvider;

  public final Provider<StorySorter> storySorterProvider;

  /**
   * MultiRegionRepository, FilterRepository and SectionsConfigRepository each have factories in
   * this same package, so resolving these three providers may build their own dependency chains.
   */
  public final Provider<MultiRegionRepository> multiRegionProvider;

  public final Provider<ListingTracker> trackerProvider;

  public final Provider<AdvertsHistoryRepository> advertsHistoryProvider;

  /**
   * This field supplies the SearchRepository type, which is a different type from the
   * DefaultSearchRepository injected into MultiRegionRepository.
   */
  public final Provider<SearchRepository> searchProvider;

  /**
   * Despite the field name, this provider yields a SearchParamsBuilder, which reaches the
   * repository as its filterQueryComposer argument.
   */
  public final Provider<SearchParamsBuilder> filterQueryComposerProvider;

  public final Provider<FilterRepository> filterRepositoryProvider;

  public final Provider<GetGeoAdvertsCoordinatesInteractor> mapInteractorProvider;

  public final Provider<SectionsConfigRepository> sectionsConfigProvider;

  /**
   * Here the name stringProvider refers to the Provider wrapper, so stringProvider.get() yields
   * the StringProvider instance.
   */
  public final Provider<StringProvider> stringProvider;

  /**
   * The fourteen parameters are stored as given, with no null checks, so a missing provider fails
   * only in get.
   */
  public ListingRepositoryFactory(Provider<SearchAdvertsInteractor> searchAdvertsProvider,
      Provider<StoriesInteractor> storiesProvider, Provider<LocaleSource> localeProvider,
      Provider<ListingVipProvider> vipProviderProvider, Provider<StorySorter> storySorterProvider,
      Provider<MultiRegionRepository> multiRegionProvider, Provider<ListingTracker> trackerProvider,
      Provider<AdvertsHistoryRepository> advertsHistoryProvider,
      Provider<SearchRepository> searchProvider,
      Provider<SearchParamsBuilder> filterQueryComposerProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<GetGeoAdvertsCoordinatesInteractor> mapInteractorProvider,
      Provider<SectionsConfigRepository> sectionsConfigProvider, Provider<StringProvider> stringProvider) {
    this.searchAdvertsProvider = searchAdvertsProvider;
    this.storiesProvider = storiesProvider;
    this.localeProvider = localeProvider;
    this.vipProviderProvider = vipProviderProvider;
    this.storySorterProvider = storySorterProvider;
    this.multiRegionProvider = multiRegionProvider;
    this.trackerProvider = trackerProvider;
    this.advertsHistoryProvider = advertsHistoryProvider;
    this.searchProvider = searchProvider;
    this.filterQueryComposerProvider = filterQueryComposerProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.mapInteractorProvider = mapInteractorProvider;
    this.sectionsConfigProvider = sectionsConfigProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public ListingRepository get() {
    // All fourteen providers are queried on every call, in the order of the ListingRepository
    // constructor. Because the parameter types are all distinct, a reordering would be rejected at
    // compile time rather than silently swapping dependencies.
    return newInstance(searchAdvertsProvider.get(), storiesProvider.get(), localeProvider.get(), vipProviderProvider.get(), storySorterProvider.get(), multiRegionProvider.get(), trackerProvider.get(), advertsHistoryProvider.get(), searchProvider.get(), filterQueryComposerProvider.get(), filterRepositoryProvider.get(), mapInteractorProvider.get(), sectionsConfigProvider.get(), stringProvider.get());
  }

  /**
   * This is a static convenience that takes the same fourteen providers in the same order as the
   * constructor.
   */
  public static ListingRepositoryFactory create(Provider<SearchAdvertsInteractor> searchAdvertsProvider,
      Provider<StoriesInteractor> storiesProvider, Provider<LocaleSource> localeProvider,
      Provider<ListingVipProvider> vipProviderProvider, Provider<StorySorter> storySorterProvider,
      Provider<MultiRegionRepository> multiRegionProvider, Provider<ListingTracker> trackerProvider,
      Provider<AdvertsHistoryRepository> advertsHistoryProvider,
      Provider<SearchRepository> searchProvider,
      Provider<SearchParamsBuilder> filterQueryComposerProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<GetGeoAdvertsCoordinatesInteractor> mapInteractorProvider,
      Provider<SectionsConfigRepository> sectionsConfigProvider, Provider<StringProvider> stringProvider) {
    return new ListingRepositoryFactory(searchAdvertsProvider, storiesProvider, localeProvider, vipProviderProvider, storySorterProvider, multiRegionProvider, trackerProvider, advertsHistoryProvider, searchProvider, filterQueryComposerProvider, filterRepositoryProvider, mapInteractorProvider, sectionsConfigProvider, stringProvider);
  }

  /**
   * Construction without providers, for callers that already hold every dependency; the map
   * interactor and section configuration must stay in the twelfth and thirteenth positions.
   */
  public static ListingRepository newInstance(SearchAdvertsInteractor searchAdvertsInteractor,
      StoriesInteractor storiesInteractor, LocaleSource localeSource, ListingVipProvider vipProvider,
      StorySorter storySorter, MultiRegionRepository multiRegionRepository,
      ListingTracker tracker, AdvertsHistoryRepository advertsHistoryRepository,
      SearchRepository searchRepository, SearchParamsBuilder filterQueryComposer,
      FilterRepository filterRepository,
      GetGeoAdvertsCoordinatesInteractor getGeoAdvertsCoordinatesInteractor,
      SectionsConfigRepository sectionsConfigRepository, StringProvider stringProvider) {
    return new ListingRepository(searchAdvertsInteractor, storiesInteractor, localeSource, vipProvider, storySorter, multiRegionRepository, tracker, advertsHistoryRepository, searchRepository, filterQueryComposer, filterRepository, getGeoAdvertsCoordinatesInteractor, sectionsConfigRepository, stringProvider);
  }
}
