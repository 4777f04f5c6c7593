/*
 * Builds the advert listing one page at a time and keeps the items already shown in the mutable
 * listingItems list across pages until resetListing clears it. A filter-based page searches
 * adverts and drops ones already shown. On the first page it may fetch extra adverts when the page
 * is short or empty, and it reserves VIP slots by walking the placement set. The result then
 * passes through a fixed chain of flow stages that add stories, map, banners, fashion block,
 * chips, split tabs, recent adverts and a categories navigator; each stage gets this repository as
 * an argument, and the internal checks below read listingItems, so their answers depend on what
 * earlier pages left there. The query-based path skips those stages and appends its page through
 * mergeListing.
 */
package by.zalrezo.re.listing.data.repository

import android.graphics.Color
import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.core.ktx.any
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.filter.Filter
import by.zalrezo.filter.SearchParamsBuilder as FilterQueryComposer
import by.zalrezo.filter.Filters
import by.zalrezo.filter.data.DisplayView
import by.zalrezo.mapapi.data.interactor.GetGeoAdvertsCoordinatesInteractor
import by.zalrezo.re.listing.backend.entity.FashionBlockResponse
import by.zalrezo.re.listing.data.interactor.AdvertsInteractor
import by.zalrezo.re.listing.data.interactor.SearchAdvertsInteractor
import by.zalrezo.re.listing.data.interactor.StoriesInteractor
import by.zalrezo.re.listing.data.model.ListingSearchType
import by.zalrezo.re.listing.ui.data.ListingItem
import by.zalrezo.re.listing.vip.ListingVipProvider
import by.zalrezo.resources.R
import by.zalrezo.search.SearchRepository
import app.device.LocaleSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.withContext
import app.factories.ListingTracker
import app.search.isCompanyAdFilter
import app.search.isPromoFilter
import app.search.isServicesMapCategory
import app.listing.state.ListingData
import banner.placement.PlacementSelector
import banner.placement.PositionListBuilder
import banner.placement.Position
import paging.PageRef
import app.stories.StoryItem
import app.resources.StringProvider
import slider.StorySorter
import kotlin.LazyThreadSafetyMode
import kotlin.math.min
import kotlin.jvm.internal.Ref

/**
 * Members marked internal are visible to the stage classes in the same module; private ones are
 * reachable only inside this class.
 */
class ListingRepository(
    private val searchAdvertsInteractor: SearchAdvertsInteractor,
    private val storiesInteractor: StoriesInteractor,
    internal val appLocale: LocaleSource,
    private val vipProvider: ListingVipProvider,
    internal val intelligentSlider: StorySorter,
    private val multiRegionRepository: MultiRegionRepository,
    private val tracker: ListingTracker,
    internal val advertsHistoryRepository: AdvertsHistoryRepository,
    internal val searchRepository: SearchRepository,
    internal val filterQueryComposer: FilterQueryComposer,
    internal val filterRepository: FilterRepository,
    internal val getGeoAdvertsCoordinatesInteractor: GetGeoAdvertsCoordinatesInteractor,
    private val sectionsConfigRepository: SectionsConfigRepository,
    internal val resources: StringProvider,
) {
    companion object {
        /**
         * Fixed list of 21 section ids, kept in the order written and visible across the module.
         */
        internal val SECTION_IDS = listOf<Long>(
            1000L, 2000L, 13000L, 14000L, 4000L, 12000L,
            21000L, 8000L, 11000L, 3000L, 17000L, 10000L,
            5000L, 16000L, 15000L, 19000L, 20000L, 18000L, 6000L, 9000L, 7000L,
        )
    }

    /**
     * Items already shown for the current listing, accumulated across pages. It is null until
     * getListingByFilter or getListingByQueryWithVip starts a listing, and again after
     * resetListing. Most checks below treat null as an empty listing, but filterDuplicateAdverts
     * drops every advert when it is null.
     */
    internal var listingItems: MutableList<ListingItem>? = null
    /**
     * Set only by loadFashionBlock; each call overwrites it, with null when the category arguments
     * don't qualify or the load fails.
     */
    var fashionBlock: FashionBlockResponse? = null
        private set

    /**
     * The placement sets (default, vertical, vertical promo, category, paged and main) are built on
     * first use without synchronization.
     */
    private val placementSelector = PlacementSelector()

    /**
     * Wraps multiregion data into a widget item and appends it to the list passed in, which need
     * not be listingItems. The id is built from order, e.g. order 2 gives "multiregion_2", so two
     * calls with the same order yield items with the same id.
     */
    internal fun addMultiRegionItem(
        multiRegionData: MultiRegionRepository.MultiRegionData,
        order: Int,
        position: Int,
        listingItems: MutableList<ListingItem>
    ) {
        val multiRegionItem = multiRegionData.run {
            ListingItem.MultiregionWidgetItem(
                itemId = "multiregion_$order",
                multiregionTitle = title,
                adverts = adverts,
                position = position,
                order = order
            )
        }
        listingItems.add(multiRegionItem)
    }


    /**
     * Main paged entry point. A null page marks the first page: it resets the VIP provider and
     * lets insertListingContent fetch extra adverts and add a zero-results placeholder.
     * flatMapLatest drops the work for an older adverts emission when a newer one arrives.
     * addSplitTabsMap emits a pair that only addSplitTabsMap2 accepts, so those two stages must
     * stay adjacent.
     */
    fun getListingByFilter(
        displayView: DisplayView,
        filter: Filter,
        page: PageRef?,
        listingSearchType: ListingSearchType,
    ): Flow<ListingData> {
        // Created here so that filterDuplicateAdverts, which runs before any item is added, sees
        // an empty list rather than null and keeps the page's adverts.
        if (listingItems == null) {
            listingItems = ArrayList()
        }
        if (page == null) {
            vipProvider.reset()
        }

        return searchAdvertsInteractor
            .searchAdverts(page, isNewGoodsOnly = filter.isPromoFilter(), listingSearchType)
            .map { adverts -> filterDuplicateAdverts(adverts) }
            .flatMapLatest { adverts ->
                insertListingContent(
                    isFirstPage = page == null,
                    displayView = displayView,
                    data = adverts,
                    filter = filter,
                    listingSearchType = listingSearchType,
                )
            }
            .addStoriesMap(repository = this, filter = filter)
            .addMapWidgetMap(repository = this, filter = filter)

            .addPromoBannerMap(
                repository = this,
                filter = filter
            )

            .addTravelingPromoBannerMap(repository = this, filter = filter)
            .addTourPromoBannerMap(filter = filter, repository = this)
            .addFashionBlockMap(repository = this, filter = filter)

            .addFilterChipsMap(repository = this, filter = filter)
            .addSplitTabsMap(repository = this, filter = filter, listingSearchType)
            .addSplitTabsMap2(repository = this)
            .addRecentAdverts(page, filter)
            .addCategoriesNavigatorMap(filter = filter, repository = this)
            .onCompletion { }
    }

    /**
     * Query-based page load with VIP adverts, always laid out with the MINI placement view. An
     * empty result switches the search type to IGNORE_LOCATION for the layout step. No duplicate
     * filtering or extra stages run here; mergeListing appends the page to listingItems and emits
     * the whole accumulated list.
     */
    fun getListingByQueryWithVip(
        query: Map<String, String>,
        cursorPage: PageRef?,
        filter: Filter,
    ): Flow<ListingData> {
        if (listingItems == null) {
            listingItems = ArrayList()
        }
        return searchAdvertsInteractor
            .searchAdvertsByQuery(cursorPage, query)
            .flatMapLatest { adverts ->
                insertVipAdverts(
                    displayView = DisplayView.MINI,
                    data = adverts,
                    filter = filter,
                    listingSearchType = if (adverts.adverts.isEmpty()) {
                        ListingSearchType.IGNORE_LOCATION
                    } else {
                        ListingSearchType.DEFAULT
                    },
                    params = query
                )
            }
            .map { listing -> mergeListing(listing) }
    }


    /**
     * Decides, on the first page only, whether to run a second search. With 1 to 20 adverts it
     * calls filter.clearSearchQuery() and searches with LOW_ADVERTS; with none it searches with
     * IGNORE_LOCATION. Each second search starts without a page and takes just its first emission.
     * The pair is kept only when it brings at least one advert id not on this page: page A,B with
     * extra A,B gives null, while extra A,B,C keeps all three.
     */
    private suspend fun getMoreAdvertsIfLow(
        data: AdvertsInteractor.AdvertsData,
        filter: Filter,
        isFirstPage: Boolean,
    ): Pair<ListingSearchType, AdvertsInteractor.AdvertsData?>? {
        return when {
            isFirstPage && data.adverts.isNotEmpty() && data.adverts.size <= 20 -> {
                filter.clearSearchQuery()
                ListingSearchType.LOW_ADVERTS.let {
                    it to searchAdvertsInteractor
                        .searchAdverts(null, filter.isPromoFilter(), it).first()
                }
            }

            isFirstPage && data.adverts.isEmpty() -> {
                ListingSearchType.IGNORE_LOCATION.let {
                    it to searchAdvertsInteractor
                        .searchAdverts(null, filter.isPromoFilter(), it).first()
                }
            }

            else -> null
        }
            ?.takeIf {
                // Only keep the extra adverts if some of them are not already shown
                it.second?.adverts
                    ?.filter { newItem -> !data.adverts.any { oldItem -> oldItem.itemId == newItem.itemId } }
                    .isNullOrEmpty().not()
            }
    }

    /**
     * Loads multiregion data with the fixed argument 3 and the promo flag; a failed result becomes
     * null.
     */
    internal suspend fun getMultiregionData(filter: Filter): MultiRegionRepository.MultiRegionData? {
        return multiRegionRepository.loadData(3, filter.isPromoFilter())
            .getOrNull()
    }

    private fun resolveStrategy(displayView: DisplayView, filter: Filter): PositionListBuilder =
        placementSelector.selectSet(displayView, filter)

    /**
     * Stories for the filter's parent category, mapped to items and possibly reordered by
     * addStoriesGetMap.
     */
    private fun getStories(filter: Filter): Flow<List<StoryItem>> = storiesInteractor
        .getStories(filter.getParentCategoryId())
        .addStoriesGetMap(this, filter)

    /**
     * Adds stories to an already built page and returns one ListingData. onCompletion sits before
     * catch, so the tracker records a failure (cause not null) before catch replaces the error
     * with the unchanged adverts; when stories fail, the page is kept as it was. single() needs
     * exactly one emission from the chain.
     */
    internal suspend fun internalAddStories(
        filter: Filter,
        adverts: ListingData,
    ): ListingData =
        getStories(filter)
            .onStart { tracker.startStoriesTrace() }
            .addStoriesToListingMap(repository = this, filter = filter, adverts = adverts)
            .onCompletion { cause -> tracker.finishStoriesLoad(cause == null) }
            .catch { emit(adverts) }
            .single()

    /**
     * Stories are added only outside the services-map category, for a company-ad filter, and when
     * the first shown item is not a map item; with listingItems null or empty, the map check
     * passes.
     */
    internal fun shouldAddStories(filter: Filter) =
        if (!filter.isServicesMapCategory() && filter.isCompanyAdFilter()) {
            listingItems?.getOrNull(0) !is ListingItem.MapItem
        } else {
            false
        }


    /**
     * True only on the first page when the search returned all its results at once (total equals
     * page size, e.g. total 7 with 7 adverts), no multiregion widget is in items yet, and the
     * search type is DEFAULT. Both counts are compared as Long.
     */
    internal fun shouldLoadMoreAdverts(
        isFirstPage: Boolean,
        data: AdvertsInteractor.AdvertsData,
        items: List<ListingItem>,
        listingSearchType: ListingSearchType,
    ) = if (isFirstPage && data.total.toLong() == data.adverts.size.toLong()) {
        items.firstOrNull { it is ListingItem.MultiregionWidgetItem } == null
                && listingSearchType == ListingSearchType.DEFAULT
    } else {
        false
    }


    /**
     * A promo selection always disables split tabs. Otherwise only the first three items are
     * checked for an existing SplitTabs item, and min keeps subList in range: with 2 items it
     * looks at indices 0 and 1. With listingItems null, the check passes and shouldShowSplitTabs
     * decides.
     */
    internal fun shouldAddSplitTabs(filter: Filter) =
        if (filter.getPromoSelection() != null) {
            false
        } else {
            listingItems
                ?.subList(0, min(3, listingItems?.size ?: 0))
                ?.firstOrNull { it is ListingItem.SplitTabs } == null
                    && shouldShowSplitTabs(filter = filter)
        }

    /**
     * onEach runs RecentAdvertsLambda for every emitted page as a side effect and passes the
     * ListingData on unchanged. Declared as a member extension, so it is usable only within this
     * repository's scope.
     */
    fun Flow<ListingData>.addRecentAdverts(
        cursorPage: PageRef?,
        filter: Filter,
    ): Flow<ListingData> {
        return onEach(RecentAdvertsLambda(cursorPage, this@ListingRepository, filter))
    }


    private fun isZeroResultsItem(it: ListingItem) =
        it is ListingItem.ZeroPlaceholderItem

    /**
     * Traveling promo is never added for IGNORE_LOCATION or LOW_ADVERTS searches. Otherwise it
     * needs adverts on the page, no leading stories item for the same parent category, multiregion
     * turned off in the filter, and no zero-results placeholder anywhere in the current listing.
     */
    internal fun shouldAddTravelingPromo(
        filter: Filter,
        adverts: List<ListingItem.AdvertItem>,
        listingSearchType: ListingSearchType,
    ) = when {
        listingSearchType == ListingSearchType.IGNORE_LOCATION -> false
        listingSearchType == ListingSearchType.LOW_ADVERTS -> false
        else -> {
            val stories = listingItems?.getOrNull(0) as? ListingItem.StoriesItem
            val hasZeroResultsItem = listingItems?.any { isZeroResultsItem(it) } ?: false
            !adverts.isEmpty() && (stories == null || filter.getParentCategoryId() != stories.parentId) && !filter.isMultiRegionEnabled && !hasZeroResultsItem
        }
    }

    /**
     * Four fixed ids disable the tour promo: two are checked against the parent category and two
     * against the category itself, and any other filter is eligible. insertListingContent also
     * uses this to decide whether the out-of-region placeholder gets a description.
     */
    internal fun isEligibleForTourPromo(filter: Filter) = when {
        filter.getParentCategoryId() == 2000L -> false
        filter.getParentCategoryId() == 1000L -> false
        filter.categoryId == 6000L -> false
        filter.categoryId == 13000L -> false
        else -> true
    }

    /**
     * Builds one page's content. It asks getMoreAdvertsIfLow for extra adverts, picks at most one
     * zero-results placeholder on an empty first page, finds where this page starts in the whole
     * listing, counts the VIP slots needed and loads that many VIP adverts. Placement itself
     * happens in addInsertListingContentFlow.
     */
    internal suspend fun insertListingContent(
        isFirstPage: Boolean,
        displayView: DisplayView,
        data: AdvertsInteractor.AdvertsData,
        filter: Filter,
        listingSearchType: ListingSearchType,
    ): Flow<ListingData> {
        val fixedListingItems = mutableListOf<ListingItem>()
        val advertItems = data.adverts.toMutableList()
        val moreData = getMoreAdvertsIfLow(
            data = data,
            filter = filter,
            isFirstPage = isFirstPage,
        )
        val adadAdverts = moreData?.second?.adverts?.toMutableList()
        // Placeholders are considered only for a page with no adverts of its own.
        if (advertItems.isEmpty()) {
            val adadAdvertList = adadAdverts.orEmpty()
            // A kept extra search's type wins over the caller's. An empty page can only trigger
            // the IGNORE_LOCATION search, so a kept extra here always means IGNORE_LOCATION.
            val type = moreData?.first ?: listingSearchType
            val hasZeroResults = listingItems?.any { it is ListingItem.ZeroPlaceholderItem } ?: false
            // At most one placeholder per listing: none is added on later pages or when one is
            // already shown.
            if (!hasZeroResults && isFirstPage) {
                val isSearchEmpty = filter.query.let { it == null || it.isEmpty() }
                val hasTitles = filter.isSearchByTitle
                // Branches are checked in order, so a non-empty title search with nothing found
                // gets the search-by-titles text before the plain not-found case. When none match,
                // e.g. IGNORE_LOCATION with no extra adverts, no placeholder is added.
                when {
                    type == ListingSearchType.DEFAULT && adadAdvertList.isEmpty() && !isSearchEmpty && hasTitles -> {
                        fixedListingItems.add(
                            ListingItem.ZeroPlaceholderItem(
                                image = R.drawable.ic_magnify_placeholder,
                                title = R.string.listing_zero_results_search_by_titles_title,
                                desc = R.string.listing_zero_results_search_by_titles_description,
                                lowTitle = null
                            )
                        )
                    }
                    type == ListingSearchType.DEFAULT && adadAdvertList.isEmpty() -> {
                        fixedListingItems.add(
                            ListingItem.ZeroPlaceholderItem(
                                image = R.drawable.ic_magnify_placeholder,
                                title = R.string.listing_zero_results_title_not_found,
                                desc = R.string.listing_zero_results_description_not_found,
                                lowTitle = null
                            )
                        )
                    }
                    // Nothing was found in this region but adverts exist elsewhere; the
                    // description appears only for filters eligible for the tour promo.
                    type == ListingSearchType.IGNORE_LOCATION && adadAdvertList.isNotEmpty() -> {
                        fixedListingItems.add(
                            ListingItem.ZeroPlaceholderItem(
                                image = R.drawable.ic_magnify_placeholder,
                                title = R.string.listing_zero_results_title_not_found_in_this_region,
                                desc = if (isEligibleForTourPromo(filter)) R.string.listing_zero_results_description_not_found_in_this_region else null,
                                lowTitle = R.string.listing_zero_results_description_low_adverts_title
                            )
                        )
                    }
                    type == ListingSearchType.LOW_ADVERTS && adadAdvertList.isNotEmpty() -> {
                        fixedListingItems.add(
                            ListingItem.ZeroPlaceholderItem(
                                image = null,
                                title = null,
                                desc = null,
                                lowTitle = R.string.listing_zero_results_description_low_adverts_title
                            )
                        )
                    }
                }
            }
        }
        val strategy = resolveStrategy(displayView, filter)
        // A leading stories or map item does not count as a listing position
        val totalLastItemPosition = listingItems
            ?.let { items ->
                if (items.firstOrNull() is ListingItem.StoriesItem || items.firstOrNull() is ListingItem.MapItem) {
                    items.size - 1
                } else {
                    items.size
                }
            } ?: 0

        // Slots are counted for the kept extra adverts when present, otherwise for the page's own:
        // 3 page adverts with 15 kept extras count 15 adverts.
        val advertItemsSize = adadAdverts?.size ?: advertItems.size
        val slots = countPromoSlots(strategy, advertItemsSize, totalLastItemPosition)

        // A failed VIP load is replaced by an empty list, so the page is still laid out.
        return vipProvider
            .getVipAdverts(slots)
            .catch { emit(emptyList()) }
            .addInsertListingContentFlow(
                strategy = strategy,
                items = fixedListingItems,
                advertItems = advertItems,
                advertsCount = advertItemsSize,
                moreData = moreData,
                adadAdverts = adadAdverts,
                data = data,
                listingSearchType = listingSearchType,
                isFirstPage = isFirstPage,
                totalLastItemPosition = totalLastItemPosition,
                filter = filter
            )
    }

    /**
     * Query variant of insertListingContent: there is no extra search and no placeholder, VIP
     * adverts are loaded by the query params, and the page's own adverts are passed on for
     * placement. The start position is derived the same way, from listingItems, with a leading
     * stories or map item not counted.
     */
    internal fun insertVipAdverts(
        displayView: DisplayView,
        data: AdvertsInteractor.AdvertsData,
        filter: Filter,
        listingSearchType: ListingSearchType,
        params: Map<String, String>
    ): Flow<ListingData> {
        val fixedListingItems = ArrayList<ListingItem>()

        val adverts = data.adverts.toMutableList()

        val strategy = resolveStrategy(displayView, filter)
        val totalLastItemPosition = listingItems
            ?.let { items ->
                if (items.firstOrNull() is ListingItem.StoriesItem || items.firstOrNull() is ListingItem.MapItem) {
                    items.size - 1
                } else {
                    items.size
                }
            } ?: 0

        val slots = countPromoSlots(strategy, adverts.size, totalLastItemPosition)

        return vipProvider
            .getVipAdvertsByParams(slots, params)
            .addVipAdvertsFlow(
                strategy = strategy,
                items = fixedListingItems,
                adadAdverts = adverts,
                data = data,
                listingSearchType = listingSearchType,
                totalLastItemPosition = totalLastItemPosition,
            )
    }

    // Counts the promo positions met while placing the given number of adverts
    private fun countPromoSlots(
        strategy: PositionListBuilder,
        adverts: Int,
        totalLastItemPosition: Int,
    ): Int {
        // Walks positions from totalLastItemPosition + 1 onward: an EmptyItem position takes one
        // advert, a LoaderItem position adds a slot, and others are skipped. Example: if positions
        // 11 to 14 after 10 shown items were Empty, Loader, Empty, Empty, placing 3 adverts gives
        // 1 slot. Zero adverts give 0 without any lookup, and the loop ends only after as many
        // EmptyItem positions as adverts.
        var remaining = adverts
        var offset = 0
        var slots = 0
        while (remaining > 0) {
            offset += 1
            when (strategy.getPosition(offset + totalLastItemPosition)) {
                is Position.EmptyItem -> remaining -= 1
                is Position.LoaderItem -> slots += 1
                else -> {}
            }
        }
        return slots
    }


    /**
     * Returns null for a null value and for any string Color.parseColor rejects, instead of
     * throwing.
     */
    internal fun parseColor(value: String?) =
        try {
            value?.let { Color.parseColor(value) }
        } catch (e: Exception) {
            null
        }


    /**
     * Returns true only for a non-null filter whose hasActiveParameters is false; null gives
     * false.
     */
    fun isFilterApplied(filter: Filter?): Boolean =
        filter != null && !filter.hasActiveParameters()

    /**
     * Needs the split-listing toggle config to be present and to allow this parent and category
     * pair. For the services-map category, hasSplitTabsItem must also be true.
     */
    fun shouldShowSplitTabs(filter: Filter): Boolean {
        val config = FeatureToggles.SPLIT_LISTING_CONFIG.value
        val isServicesMap = filter.isServicesMapCategory()
        return config != null && config.isShowSplitlistingTab(filter.getParentCategoryId(), filter.categoryId)
            && (!isServicesMap || hasSplitTabsItem())
    }

    /**
     * True when listingItems holds a FashionBlockItem; false when it is null or holds none.
     */
    internal fun hasSplitTabsItem(): Boolean =
        listingItems?.any { it is ListingItem.FashionBlockItem } ?: false

    /**
     * Keeps one advert per analytics id (the first met), then drops adverts whose itemId matches a
     * non-company advert already in listingItems. Example: page a, a, b with a shown non-company b
     * gives a. When listingItems is null, the comparison with false fails and every advert is
     * dropped, so callers create the list first.
     */
    internal fun filterDuplicateAdverts(advertsData: AdvertsInteractor.AdvertsData): AdvertsInteractor.AdvertsData {
        val advertsIds = advertsData.adverts
            .distinctBy { it.analyticData.id }
            .filter { advert ->
                listingItems?.any { it.isRemovableAdvert(advert) } == false
            }

        return advertsData.copy(adverts = advertsIds)
    }

    /**
     * The receiver is an item already in the listing and the argument is the new advert; a shown
     * company advert never causes removal.
     */
    private fun ListingItem.isRemovableAdvert(item: ListingItem.AdvertItem): Boolean {
        return this is ListingItem.AdvertItem &&
                !analyticData.isCompanyAdvert &&
                item.itemId == itemId
    }


    /**
     * Runs on the IO dispatcher and loads only when a parent category is given without a category;
     * otherwise, or on failure, fashionBlock becomes null.
     */
    suspend fun loadFashionBlock(parentCategoryId: String?, categoryId: String?) {
        withContext(Dispatchers.IO) {
            fashionBlock = if (parentCategoryId != null && categoryId == null) {
                sectionsConfigRepository.getFashionBlock(parentCategoryId).getOrNull()
            } else {
                null
            }
        }
    }

    /**
     * An empty page returns the accumulated items unchanged; otherwise the page is appended first,
     * so 20 accumulated plus 10 new emits 30. With listingItems null, nothing is stored and the
     * result has no items.
     */
    internal fun mergeListing(listing: ListingData): ListingData {
        return if (listing.items.isEmpty()) {
            listing.copy(items = listingItems ?: emptyList())
        } else {
            listingItems?.addAll(listing.items)
            listing.copy(items = listingItems ?: emptyList())
        }
    }

    /**
     * The next load recreates listingItems, so duplicate checks, placeholders and positions start
     * over; the tracker's shown positions are cleared along with it.
     */
    fun resetListing() {
        listingItems = null
        tracker.clearShownPositions()
    }

    // The listing steps below are the repository's flow stages; each one wraps the collector
    // class that does its work.
    private fun Flow<ListingData>.addStoriesMap(repository: ListingRepository, filter: Filter): Flow<ListingData> =
        AddStoriesFlow(this, repository, filter)

    private fun Flow<ListingData>.addMapWidgetMap(repository: ListingRepository, filter: Filter): Flow<ListingData> =
        AddMapWidgetFlow(this, repository, filter)

    private fun Flow<ListingData>.addPromoBannerMap(repository: ListingRepository, filter: Filter): Flow<ListingData> =
        AddPromoBannerFlow(this, repository, filter)

    private fun Flow<ListingData>.addTravelingPromoBannerMap(repository: ListingRepository, filter: Filter): Flow<ListingData> =
        AddTravelingPromoBannerFlow(this, repository, filter)

    private fun Flow<ListingData>.addTourPromoBannerMap(filter: Filter, repository: ListingRepository): Flow<ListingData> =
        AddTourPromoBannerFlow(this, filter, repository)

    private fun Flow<ListingData>.addFashionBlockMap(repository: ListingRepository, filter: Filter): Flow<ListingData> =
        ListingRepositoryAddFashionBlockFlow(this, repository, filter)

    private fun Flow<ListingData>.addFilterChipsMap(repository: ListingRepository, filter: Filter): Flow<ListingData> =
        ListingRepositoryAddFilterChipsFlow(this, repository, filter)

    /**
     * Emits each page paired with an optional SplitTabs item; only addSplitTabsMap2 accepts that
     * pair type and turns it back into ListingData.
     */
    private fun Flow<ListingData>.addSplitTabsMap(
        repository: ListingRepository,
        filter: Filter,
        listingSearchType: ListingSearchType,
    ): Flow<Pair<ListingData, ListingItem.SplitTabs?>> = SplitTabsFlow(this, repository, filter, listingSearchType)

    private fun Flow<Pair<ListingData, ListingItem.SplitTabs?>>.addSplitTabsMap2(repository: ListingRepository): Flow<ListingData> =
        AddSplitTabsFlow(this, repository)

    private fun Flow<ListingData>.addCategoriesNavigatorMap(filter: Filter, repository: ListingRepository): Flow<ListingData> =
        ListingRepositoryAddCategoriesNavigatorFlow(this, filter, repository)

    // Stories are mapped to items, then the slider's dynamic mode may reorder them.
    private fun Flow<StoriesInteractor.Stories>.addStoriesGetMap(repository: ListingRepository, filter: Filter): Flow<List<StoryItem>> =
        DynamicModeFlow(StoriesMapFlow(this, repository, filter), repository, filter)

    /**
     * Combines the story items with the given page; internalAddStories wraps it with tracing and
     * the fallback to the unchanged page.
     */
    private fun Flow<List<StoryItem>>.addStoriesToListingMap(
        repository: ListingRepository,
        filter: Filter,
        adverts: ListingData,
    ): Flow<ListingData> = ListingRepositoryInternalAddStoriesMapFlow(this, repository, filter, adverts)

    // Places adverts, VIP slots, banners and multiregion blocks by the placement set, then builds
    // the page's listing data.
    private fun Flow<List<ListingItem.AdvertItem>>.addInsertListingContentFlow(
        strategy: PositionListBuilder,
        items: MutableList<ListingItem>,
        advertItems: MutableList<ListingItem.AdvertItem>,
        advertsCount: Int,
        moreData: Pair<ListingSearchType, AdvertsInteractor.AdvertsData?>?,
        adadAdverts: MutableList<ListingItem.AdvertItem>?,
        data: AdvertsInteractor.AdvertsData,
        listingSearchType: ListingSearchType,
        isFirstPage: Boolean,
        totalLastItemPosition: Int,
        filter: Filter,
    ): Flow<ListingData> = InsertListingContentDataFlow(
        InsertListingContentFlow(
            this, Ref.IntRef().apply { element = advertsCount }, moreData, advertItems, strategy, Ref.IntRef(),
            totalLastItemPosition, this@ListingRepository, items, filter, isFirstPage, data, listingSearchType,
            adadAdverts,
        ),
        adadAdverts, moreData, data, listingSearchType,
    )

    /**
     * Counterpart of addInsertListingContentFlow for the query path. Both int holders are created
     * fresh for each call, one seeded with the advert count and one at zero, and the start
     * position is passed in.
     */
    private fun Flow<List<ListingItem.AdvertItem>>.addVipAdvertsFlow(
        strategy: PositionListBuilder,
        items: MutableList<ListingItem>,
        adadAdverts: MutableList<ListingItem.AdvertItem>,
        data: AdvertsInteractor.AdvertsData,
        listingSearchType: ListingSearchType,
        totalLastItemPosition: Int,
    ): Flow<ListingData> = InsertVipAdvertsDataFlow(
        InsertVipAdvertsFlow(
            this, Ref.IntRef().apply { element = adadAdverts.size }, strategy, Ref.IntRef(),
            totalLastItemPosition, items, adadAdverts,
        ),
        data, listingSearchType,
    )

    /**
     * Returns a copy with mainCurrency set to the fixed marker "allBelarus" when the flag is set,
     * else "main"; the original object is left unchanged.
     */
    internal fun AnalyticsAdvert.applyAllBelarusFlag(isAllBelarus: Boolean) =
        copy(mainCurrency = if (isAllBelarus) "allBelarus" else "main")
}
