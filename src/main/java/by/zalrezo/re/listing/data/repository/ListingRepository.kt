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
import banner.placement.PlacementRules
import banner.placement.Position
import paging.PageRef
import app.stories.StoryItem
import app.resources.StringProvider
import slider.StorySorter
import kotlin.LazyThreadSafetyMode
import kotlin.math.min

class ListingRepository(
    private val searchAdvertsInteractor: SearchAdvertsInteractor,
    private val storiesInteractor: StoriesInteractor,
    private val appLocale: LocaleSource,
    private val vipProvider: ListingVipProvider,
    private val intelligentSlider: StorySorter,
    private val multiRegionRepository: MultiRegionRepository,
    private val tracker: ListingTracker,
    private val advertsHistoryRepository: AdvertsHistoryRepository,
    private val searchRepository: SearchRepository,
    private val filterQueryComposer: FilterQueryComposer,
    private val filterRepository: FilterRepository,
    private val getGeoAdvertsCoordinatesInteractor: GetGeoAdvertsCoordinatesInteractor,
    private val sectionsConfigRepository: SectionsConfigRepository,
    private val resources: StringProvider,
) {
    companion object {
        private val SECTION_IDS = listOf<Long>(
            1000L, 2000L, 13000L, 14000L, 4000L, 12000L,
            21000L, 8000L, 11000L, 3000L, 17000L, 10000L,
            5000L, 16000L, 15000L, 19000L, 20000L, 18000L, 6000L, 9000L, 7000L,
        )
    }

    private var listingItems: MutableList<ListingItem>? = null
    var fashionBlock: FashionBlockResponse? = null
        private set

    /**
     * Built on first use without synchronization.
     */
    private val defaultStrategy by lazy(LazyThreadSafetyMode.NONE) {
        PlacementRules {
            span(0 until 8) {
                itemAt(0, ListingItem.MapItem)
                itemAt(1, ListingItem.StoriesItem)
                itemAt(2, ListingItem.PromoItem)

                repeatingStartingAt(
                    startingAt = 3,
                    period = 6,
                    type = ListingItem.PromoItem
                )

                repeatingStartingAt(
                    startingAt = 9,
                    period = 24,
                )
            }
        }
    }

    private val verticalStrategy by lazy(LazyThreadSafetyMode.NONE) {
        PlacementRules {
            span(0 until 8) {
                itemAt(0, ListingItem.MapItem)
                itemAt(1, ListingItem.StoriesItem)
                itemAt(2, ListingItem.PromoItem)

                repeatingStartingAt(
                    startingAt = 3,
                    period = 6,
                    type = ListingItem.PromoItem
                )

                repeatingStartingAt(
                    startingAt = 9,
                    period = 24,
                )
            }
        }
    }

    private val verticalPromoStrategy by lazy(LazyThreadSafetyMode.NONE) {
        PlacementRules {
            span(0 until 8) {
                itemAt(0, ListingItem.MapItem)
                itemAt(1, ListingItem.StoriesItem)
                itemAt(2, ListingItem.PromoItem)

                repeatingStartingAt(
                    startingAt = 3,
                    period = 6,
                    type = ListingItem.PromoItem
                )

                repeatingStartingAt(
                    startingAt = 9,
                    period = 24,
                )
            }
        }
    }

    private val categoryStrategy by lazy(LazyThreadSafetyMode.NONE) {
        PlacementRules {
            span(0 until 8) {
                itemAt(0, ListingItem.MapItem)
                itemAt(1, ListingItem.StoriesItem)
                itemAt(2, ListingItem.PromoItem)

                repeatingStartingAt(
                    startingAt = 3,
                    period = 6,
                    type = ListingItem.PromoItem
                )

                repeatingStartingAt(
                    startingAt = 9,
                    period = 24,
                )
            }
        }
    }

    private val pagedStrategy by lazy(LazyThreadSafetyMode.NONE) {
        PlacementRules {
            span(0 until 8) {
                itemAt(0, ListingItem.MapItem)
                itemAt(1, ListingItem.StoriesItem)
                itemAt(2, ListingItem.PromoItem)

                repeatingStartingAt(
                    startingAt = 3,
                    period = 6,
                    type = ListingItem.PromoItem
                )

                repeatingStartingAt(
                    startingAt = 9,
                    period = 24,
                )
            }
        }
    }

    /**
     * This strategy places only the split tabs at position 0, with no map, stories or promo slots.
     */
    private val mainStrategy by lazy(LazyThreadSafetyMode.NONE) {
        PlacementRules {
            span(0 until 8) {
                itemAt(0, ListingItem.SplitTabs)
            }
        }
    }

    /**
     * The item id is built from the order, so two multiregion items with the same order share an
     * id.
     */
    private fun addMultiRegionItem(
        multiRegionData: MultiRegionRepository.RegionResult,
        order: Int,
        position: Int,
        listingItems: MutableList<ListingItem>
    ) {
        val multiRegionItem = multiRegionData.run {
            ListingItem.MultiregionItem(
                itemId = "multiregion_$order",
                name = name,
                adverts = adverts,
                order = order,
                displayPosition = position
            )
        }
        listingItems.add(multiRegionItem)
    }


    fun getListingByFilter(
        displayView: DisplayView,
        filter: Filter,
        page: PageRef?,
        listingSearchType: ListingSearchType,
    ): Flow<ListingData> {
        // The accumulated list is created on first use and kept across pages until resetListing
        // sets it back to null.
        if (listingItems == null) {
            listingItems = ArrayList()
        }
        // A null page means the first page, so the VIP provider starts afresh for each new search.
        if (page == null) {
            vipProvider.reset()
        }

        return searchAdvertsInteractor
            .getAdverts(page, isPromoFilter = filter.isPromoFilter(), listingSearchType)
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

    fun getListingByQueryWithVip(
        query: Map<String, String>,
        cursorPage: PageRef?,
        filter: Filter,
    ): Flow<ListingData> {
        if (listingItems == null) {
            listingItems = ArrayList()
        }
        return searchAdvertsInteractor
            .getAdvertsByQuery(cursorPage, query)
            .flatMapLatest { adverts ->
                insertVipAdverts(
                    displayView = DisplayView.HORIZONTAL,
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
     * Applies only to the first page. A page of 1 to 20 adverts is topped up with a LOW_ADVERTS
     * query, and an empty page with an IGNORE_LOCATION query. Any other case gives null.
     */
    private suspend fun getMoreAdvertsIfLow(
        data: AdvertsInteractor.AdvertsData,
        filter: Filter,
        isFirstPage: Boolean,
    ): Pair<ListingSearchType, AdvertsInteractor.AdvertsData?>? {
        return when {
            isFirstPage && data.adverts.isNotEmpty() && data.adverts.size <= 20 -> {
                // This changes the caller's filter, so the search query is also gone for every
                // later step that reads this filter.
                filter.clearSearchQuery()
                ListingSearchType.LOW_ADVERTS.let {
                    it to searchAdvertsInteractor
                        .getAdverts(null, filter.isPromoFilter(), it).first()
                }
            }

            isFirstPage && data.adverts.isEmpty() -> {
                ListingSearchType.IGNORE_LOCATION.let {
                    it to searchAdvertsInteractor
                        .getAdverts(null, filter.isPromoFilter(), it).first()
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
     * Asks for multiregion data with 3 as the first argument. A missing result gives null.
     */
    private suspend fun getMultiregionData(filter: Filter): MultiRegionRepository.RegionResult? {
        return multiRegionRepository.getMultiRegionData(3, filter.isPromoFilter())
            .data
    }

    /**
     * The order of these checks matters. The main category always gets the split-tabs layout, even
     * in vertical view, and booking is checked before parent category 1000.
     */
    private fun resolveStrategy(displayView: DisplayView, filter: Filter): PlacementRules = when {
        Filters.Categories.isMainCategory(filter.parentCategoryId, categoryId = filter.categoryId) -> mainStrategy
        displayView == DisplayView.VERTICAL -> when {
            Filters.Categories.isSpecialCategory(filter.parentCategoryId) -> verticalPromoStrategy
            else -> verticalStrategy
        }

        filter.isBookingEnabled -> pagedStrategy
        filter.parentCategoryId == 1000L -> categoryStrategy
        else -> defaultStrategy
    }

    private fun getStories(filter: Filter): Flow<List<StoryItem>> = storiesInteractor
        .getStories(filter.parentCategoryId)
        .addStoriesGetMap(this, filter)

    /**
     * Stories loading is tracked from start to completion, and success is reported only when no
     * exception occurred. On any error the original listing is emitted unchanged. single()
     * requires the flow to emit exactly one value.
     */
    private suspend fun internalAddStories(
        filter: Filter,
        adverts: ListingData,
    ): ListingData =
        getStories(filter)
            .onStart { tracker.onStoriesLoadingStarted() }
            .addStoriesToListingMap(repository = this, filter = filter, adverts = adverts)
            .onCompletion { cause -> tracker.onStoriesLoaded(cause == null) }
            .catch { emit(adverts) }
            .single()

    /**
     * Stories are considered only for company-ad filters outside the services map, and never when
     * a map item already leads the list.
     */
    private fun shouldAddStories(filter: Filter) =
        if (!filter.isServicesMapCategory() && filter.isCompanyAdFilter()) {
            listingItems?.getOrNull(0) !is ListingItem.MapItem
        } else {
            false
        }


    /**
     * True only on a first page that already holds every result (total equals the page size), has
     * no multiregion block, and used the DEFAULT search type.
     */
    private fun shouldLoadMoreAdverts(
        isFirstPage: Boolean,
        data: AdvertsInteractor.AdvertsData,
        items: List<ListingItem>,
        listingSearchType: ListingSearchType,
    ) = if (isFirstPage && data.total.toLong() == data.adverts.size.toLong()) {
        items.firstOrNull { it is ListingItem.MultiregionItem } == null
                && listingSearchType == ListingSearchType.DEFAULT
    } else {
        false
    }


    /**
     * Only the first three items, or fewer when the list is shorter, are checked for existing
     * split tabs, so tabs are not added twice at the top. A promo selection turns them off
     * entirely.
     */
    private fun shouldAddSplitTabs(filter: Filter) =
        if (filter.promoSelection != null) {
            false
        } else {
            listingItems
                ?.subList(0, min(3, listingItems?.size ?: 0))
                ?.firstOrNull { it is ListingItem.SplitTabs } == null
                    && shouldShowSplitTabs(filter = filter)
        }

    /**
     * Recent adverts are added only on the first page of a search with a non-empty text query.
     */
    fun Flow<ListingData>.addRecentAdverts(
        cursorPage: PageRef?,
        filter: Filter,
    ): Flow<ListingData> {
        return onEach { if (cursorPage == null && !filter.query.isNullOrEmpty()) it.addRecentAdverts() }
    }


    private fun isZeroResultsItem(it: ListingItem) =
        it is ListingItem.ZeroPlaceholderItem

    /**
     * The fallback search types never get the traveling promo. Otherwise the page must have
     * adverts, no zero-results placeholder, multiregion turned off, and no leading stories item
     * for the same parent category.
     */
    private fun shouldAddTravelingPromo(
        filter: Filter,
        adverts: List<ListingItem.AdvertItem>,
        listingSearchType: ListingSearchType,
    ) = when {
        listingSearchType == ListingSearchType.IGNORE_LOCATION -> false
        listingSearchType == ListingSearchType.LOW_ADVERTS -> false
        else -> {
            val stories = listingItems?.getOrNull(0) as? ListingItem.StoriesItem
            val hasZeroResultsItem = listingItems?.any { isZeroResultsItem(it) } ?: false
            !adverts.isEmpty() && (stories == null || filter.parentCategoryId != stories.parentId) && !filter.isMultiRegionEnabled && !hasZeroResultsItem
        }
    }

    /**
     * The tour promo is turned off for two parent categories and two categories. All other filters
     * are eligible.
     */
    private fun isEligibleForTourPromo(filter: Filter) = when {
        filter.parentCategoryId == 2000L -> false
        filter.parentCategoryId == 1000L -> false
        filter.categoryId == 6000L -> false
        filter.categoryId == 13000L -> false
        else -> true
    }

    private suspend fun insertListingContent(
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
        if (advertItems.isEmpty()) {
            val adadAdvertList = adadAdverts.orEmpty()
            val type = moreData?.first ?: listingSearchType
            val hasZeroResults = listingItems?.any { it is ListingItem.ZeroPlaceholderItem } ?: false
            // At most one zero-results placeholder is ever added, and only on the first page. The
            // branches are tried in order, so the title-search text wins over the generic
            // not-found text.
            if (!hasZeroResults && isFirstPage) {
                val isSearchEmpty = filter.query.let { it == null || it.isEmpty() }
                val hasTitles = filter.isSearchByTitle
                when {
                    type == ListingSearchType.DEFAULT && adadAdvertList.isEmpty() && !isSearchEmpty && hasTitles -> {
                        fixedListingItems.add(
                            ListingItem.ZeroPlaceholderItem(
                                mipmap = R.drawable.ic_magnify_placeholder,
                                title = R.string.listing_zero_results_search_by_titles_title,
                                description = R.string.listing_zero_results_search_by_titles_description,
                                bottomText = null
                            )
                        )
                    }
                    type == ListingSearchType.DEFAULT && adadAdvertList.isEmpty() -> {
                        fixedListingItems.add(
                            ListingItem.ZeroPlaceholderItem(
                                mipmap = R.drawable.ic_magnify_placeholder,
                                title = R.string.listing_zero_results_title_not_found,
                                description = R.string.listing_zero_results_description_not_found,
                                bottomText = null
                            )
                        )
                    }
                    // When the fallback query found adverts outside the region, the description is
                    // left out for categories that are not eligible for the tour promo.
                    type == ListingSearchType.IGNORE_LOCATION && adadAdvertList.isNotEmpty() -> {
                        fixedListingItems.add(
                            ListingItem.ZeroPlaceholderItem(
                                mipmap = R.drawable.ic_magnify_placeholder,
                                title = R.string.listing_zero_results_title_not_found_in_this_region,
                                description = if (isEligibleForTourPromo(filter)) R.string.listing_zero_results_description_not_found_in_this_region else null,
                                bottomText = R.string.listing_zero_results_description_low_adverts_title
                            )
                        )
                    }
                    type == ListingSearchType.LOW_ADVERTS && adadAdvertList.isNotEmpty() -> {
                        fixedListingItems.add(
                            ListingItem.ZeroPlaceholderItem(
                                mipmap = null,
                                title = null,
                                description = null,
                                bottomText = R.string.listing_zero_results_description_low_adverts_title
                            )
                        )
                    }
                }
            }
        }
        // The strategy is chosen before the offset is computed, so the promo slots asked for below
        // match the rules used later to place items.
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

        // When extra adverts were fetched they replace the original page, so their count decides
        // how many promo slots are needed.
        val advertItemsSize = adadAdverts?.size ?: advertItems.size
        val slots = countPromoSlots(strategy, advertItemsSize, totalLastItemPosition)

        // A failure to load VIP adverts is turned into an empty list, so the listing still comes
        // out without promo content.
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

    private fun insertVipAdverts(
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
            .getVipAdvertsByQuery(slots, params)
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
        strategy: PlacementRules,
        adverts: Int,
        totalLastItemPosition: Int,
    ): Int {
        var remaining = adverts
        var offset = 0
        var slots = 0
        while (remaining > 0) {
            offset += 1
            // Absolute positions are checked from just past the items already shown, so slot
            // counting carries on from the previous page instead of restarting at zero. The loop
            // ends only after as many advert positions as there are adverts, and with zero adverts
            // it returns 0 at once.
            when (strategy.b(offset + totalLastItemPosition)) {
                is Position.AdvertItem -> remaining -= 1
                is Position.PromoItem -> slots += 1
                else -> {}
            }
        }
        return slots
    }


    /**
     * Returns null both for a null value and for a string that Color.parseColor rejects.
     */
    private fun parseColor(value: String?) =
        try {
            value?.let { Color.parseColor(value) }
        } catch (e: Exception) {
            null
        }


    fun isFilterApplied(filter: Filter?): Boolean =
        filter != null && filter.isApplied

    /**
     * The split-tabs feature config must be present and enabled for this category pair. The
     * services map also needs the item checked by hasSplitTabsItem.
     */
    fun shouldShowSplitTabs(filter: Filter): Boolean {
        val config = FeatureToggles.SPLIT_LISTING_CONFIG.value
        val isServicesMap = filter.isServicesMapCategory()
        return config != null && config.isShowSplitlistingTab(filter.parentCategoryId, filter.categoryId)
            && (!isServicesMap || hasSplitTabsItem())
    }

    /**
     * This is true only when a fashion block item is already in the accumulated list. It is
     * consulted for the services map category.
     */
    private fun hasSplitTabsItem(): Boolean =
        listingItems?.any { it is ListingItem.FashionBlockItem } ?: false

    /**
     * Adverts with a repeated ad id are first cut down to one each. Then any advert whose itemId
     * matches an advert already listed is dropped, unless that listed advert belongs to a company.
     */
    private fun filterDuplicateAdverts(advertsData: AdvertsInteractor.AdvertsData): AdvertsInteractor.AdvertsData {
        val advertsIds = advertsData.adverts
            .distinctBy { it.analyticData.adId }
            .filter { advert ->
                listingItems?.any { it.isRemovableAdvert(advert) } == false
            }

        return advertsData.copy(adverts = advertsIds)
    }

    private fun ListingItem.isRemovableAdvert(item: ListingItem.AdvertItem): Boolean {
        return this is ListingItem.AdvertItem &&
                !analyticData.isCompanyAdvert &&
                item.itemId == itemId
    }


    /**
     * The block is fetched only for a parent category with no category picked. In every other
     * case, and when the request fails, the stored block becomes null.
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
     * When both the listing and its left column are empty, nothing is appended and the accumulated
     * items are returned as they stand. Otherwise the new items are added to the end of the
     * accumulated list.
     */
    private fun mergeListing(listing: ListingData): ListingData {
        return if (listing.leftColumnListingItems.isEmpty() && listing.listingItems.isEmpty()) {
            ListingData(
                listingItems = listingItems ?: emptyList(),
                leftColumnListingItems = listing.leftColumnListingItems,
                rightColumnListingItems = listing.rightColumnListingItems,
                isEnd = listing.isEnd,
                searchTypeValue = listing.searchTypeValue,
                selectedSplitlistingTab = listing.selectedSplitlistingTab,
            )
        } else {
            listingItems?.addAll(listing.listingItems)
            ListingData(
                listingItems = listingItems ?: emptyList(),
                leftColumnListingItems = listing.leftColumnListingItems,
                rightColumnListingItems = listing.rightColumnListingItems,
                isEnd = listing.isEnd,
                searchTypeValue = listing.searchTypeValue,
                selectedSplitlistingTab = listing.selectedSplitlistingTab,
            )
        }
    }

    /**
     * Clearing the list makes the next request start an empty accumulation and restart the offsets
     * used for promo placement.
     */
    fun resetListing() {
        listingItems = null
        tracker.reset()
    }

    /**
     * Only mainCurrency changes, to "allBelarus" or "main". The other fields are carried over by
     * copy.
     */
    private fun AnalyticsAdvert.applyAllBelarusFlag(isAllBelarus: Boolean) =
        copy(mainCurrency = if (isAllBelarus) "allBelarus" else "main")
}
