/*
 * Builds the items for one page of a general adverts listing by walking a placement set slot by
 * slot and filling each slot with a banner, a multi-region widget, a VIP advert or the next
 * regular or additional advert. On the first page, process resets the VIP provider and may add a
 * zero-results placeholder. It then asks the provider for VIP adverts sized by a count derived
 * from the positions. All slots are filled inside the mapped flow, into one shared list. That list
 * is emitted as Success, or as Failure holding whatever was added before an error.
 */
package by.zalrezo.re.listing.data.processor

import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.core.ktx.any
import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.data.interactor.AdvertsInteractor
import by.zalrezo.re.listing.data.model.ListingSearchType
import by.zalrezo.re.listing.data.repository.MultiRegionRepository
import by.zalrezo.re.listing.data.usecases.ZeroResultsPlaceholderUseCase
import by.zalrezo.re.listing.ui.data.ListingItem
import by.zalrezo.re.listing.vip.ListingVipProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import banner.placement.PlacementSelector
import banner.placement.Position
import java.util.UUID

class GeneralListingItemsProcessor(
    private val multiRegionRepository: MultiRegionRepository,
    private val vipProvider: ListingVipProvider,
    private val listingPositionsFactory: PlacementSelector,
    private val getAdvertsZeroResultsPlaceholder: ZeroResultsPlaceholderUseCase
) : ListingItemsProcessor<ListingParams.GeneralListingItemsParams>() {

    /**
     * The items list is captured by the local function and lambdas below, so a Failure result
     * still carries the items added before the exception.
     */
    override fun process(
        params: ListingParams.GeneralListingItemsParams,
        filter: Filter
    ): Flow<ListingItemsProcessor.ProcessResult> {
        val items = mutableListOf<ListingItem>()

        // A listing loaded without a page reference is on its first page; VIP state is reset there
        // so a fresh listing starts its VIP sequence over.
        val isFirstPage = params.queryParams.page == null
        if (isFirstPage) {
            vipProvider.reset()
        }

        val adverts = params.advertsData.adverts
        // Null when there is no more-adverts result. This is what lets the loop below tell a plain
        // page from one that carries extra adverts.
        val additionalAdverts: List<ListingItem.AdvertItem>? = params.moreAdvertsResult?.second?.adverts
        // Uses the search type of the more-adverts result when one exists, otherwise the type from
        // the query parameters.
        val moreAdvertsSearchDAta: ListingSearchType = params.moreAdvertsResult?.first ?: params.queryParams.listingSearchType

        // With no regular adverts the placeholder goes first, built with the additional adverts.
        // It is still added only on the first page.
        if (adverts.isEmpty()) {
            addZeroResultsPlaceholder(
                list = items,
                filter = filter,
                isFirstPage = isFirstPage,
                moreAdverts = additionalAdverts ?: emptyList(),
                searchType = moreAdvertsSearchDAta
            )
        }

        val positions = listingPositionsFactory.selectSet(params.queryParams.displayView, filter)

        // Offsets every slot number so numbering continues after adverts already shown on earlier
        // pages.
        val paddingCount = countExistingAdverts(params.existingItems)
        // Prefers the additional adverts' size; with 0 regular and 5 additional adverts this is 5.
        val listCount = additionalAdverts?.size ?: adverts.size

        val spacerCount = countInsertedItems(positions, listCount, paddingCount)
        var nonSpacerCount = 0

        // Reads nonSpacerCount when called, not when defined, so the widget records the slot it
        // lands in. The order counts only widgets on earlier pages: with one earlier widget it is
        // 2 and the id is "multiregion_2".
        fun addMultiregionBlock(multiRegionData: MultiRegionRepository.MultiRegionData) {
            val widgetId = params.existingItems.count { it is ListingItem.MultiregionWidgetItem } + 1
            addMultiRegionItem(
                list = items,
                multiRegionData = multiRegionData,
                order = widgetId,
                position = paddingCount + nonSpacerCount
            )
        }

        // The catch sits before map, so a failed VIP load emits an empty list and the page is
        // still built without VIP adverts.
        return vipProvider.getVipAdverts(spacerCount)
            .catch { emit(emptyList()) }
            .map<List<ListingItem.AdvertItem>, ListingItemsProcessor.ProcessResult> { vipAdverts ->
                val advertsIterator = adverts.iterator()
                // The iterators are created inside map, so each emission of VIP adverts starts
                // from the first advert again.
                val additionalAdvertIterator = additionalAdverts?.iterator()
                val vipAdvertsIterator = vipAdverts.iterator()
                // Counts down over the regular adverts plus any additional ones, so every
                // advert of both kinds gets a slot.
                var tailCount = adverts.size + (additionalAdverts?.size ?: 0)
                // Adds the next regular advert, or else the next additional one, and counts it off
                val emitNext: () -> Unit = {
                    when {
                        advertsIterator.hasNext() -> {
                            val data = advertsIterator.next()

                            // Regular adverts are tagged "allBelarus" when an earlier page already
                            // holds a placeholder, otherwise "main".
                            val isNewZeroResults = params.existingItems.any { it.isZeroResultsItem() }

                            items.add(data.copy(analyticData = data.analyticData.withRegionTag(isNewZeroResults)))

                            // After the last regular advert, the placeholder for the more-adverts
                            // result goes in ahead of the additional adverts, on the first page
                            // only.
                            if (!advertsIterator.hasNext()) {
                                params.moreAdvertsResult?.let {
                                    addZeroResultsPlaceholder(items, filter, isFirstPage, it.second.adverts, it.first)
                                }
                            }
                        }
                        // Additional adverts are always tagged "allBelarus".
                        additionalAdvertIterator?.hasNext() == true -> {
                            val data = additionalAdvertIterator.next()
                            items.add(data.copy(analyticData = data.analyticData.withRegionTag(true)))
                        }
                        else -> {
                        }
                    }
                    --tailCount
                }
                // Only emitNext decrements tailCount, so banner, widget and VIP slots add items
                // without ending the loop. The loop stops once every regular and additional advert
                // has had a turn.
                while (tailCount > 0) {
                    // Slot numbers are 1-based. With 20 existing adverts on the third pass
                    // (nonSpacerCount 2), the lookup is position 23.
                    when (val position = positions.getPosition(paddingCount + nonSpacerCount + 1)) {
                        is Position.BannerItem -> {
                            val bannerId = paddingCount + nonSpacerCount + 2
                            val bannerIndex = when {
                                // When the list ends with a placeholder and holds more than that
                                // one item, the banner goes just before it so the placeholder
                                // stays last.
                                items.size > 1 && items.last().isZeroResultsItem() -> items.size - 1
                                else -> items.size
                            }

                            items.add(
                                index = bannerIndex,
                                ListingItem.BannerItem(
                                    "$bannerId",
                                    type = position.type,
                                    blockId = position.id,
                                    value = filter.getParentCategoryId(),
                                    uuid = UUID.randomUUID()
                                )
                            )
                        }
                        is Position.SpacerItem -> {
                            // A spacer slot becomes a multi-region widget when data loads and has
                            // adverts. A load failure or an empty result falls back to the next
                            // advert. The data is requested again for every spacer slot.
                            getMultiregionData(params.queryParams.isNewGoodsTabSelected)?.let { multiRegionData ->
                                if (multiRegionData.adverts.isNotEmpty()) {
                                    addMultiregionBlock(multiRegionData)
                                } else {
                                    emitNext.invoke()
                                }
                            } ?: emitNext.invoke()
                        }
                        is Position.EmptyItem -> emitNext.invoke()
                        is Position.LoaderItem -> {
                            // A loader slot uses a VIP advert while any remain, then falls back to
                            // regular or additional adverts.
                            if (vipAdvertsIterator.hasNext()) {
                                val advertListItem: ListingItem.AdvertItem = vipAdvertsIterator.next()
                                val isNewZeroResults = params.existingItems.any { it.isZeroResultsItem() }
                                items.add(advertListItem.copy(analyticData = advertListItem.analyticData.withRegionTag(isNewZeroResults)))
                            } else {
                                emitNext.invoke()
                            }
                        }
                    }
                    // Incremented on every pass, whatever the slot held, so the next lookup moves
                    // one slot on.
                    ++nonSpacerCount
                }
                // When the whole result fits on the first page, a widget is appended after the
                // loop if none was placed and the search type is DEFAULT.
                if (shouldAddZeroResults(isFirstPage, params.advertsData, items, moreAdvertsSearchDAta)) {
                    getMultiregionData(params.queryParams.isNewGoodsTabSelected)
                        ?.let { multiRegionData ->
                            if (multiRegionData.adverts.isNotEmpty()) {
                                addMultiregionBlock(multiRegionData)
                            }
                        }
                }
                ListingItemsProcessor.ProcessResult.Success(items)
            }
            .catch { e -> emit(ListingItemsProcessor.ProcessResult.Failure(items, e)) }
    }

    private fun addZeroResultsPlaceholder(
        list: MutableList<ListingItem>,
        filter: Filter,
        isFirstPage: Boolean,
        moreAdverts: List<ListingItem>,
        searchType: ListingSearchType
    ) {
        // Adds at most one placeholder per list. When the use case returns null, nothing is added.
        if (!list.any { it.isZeroResultsItem() } && isFirstPage) {
            val placeholderZeroResult = getAdvertsZeroResultsPlaceholder.buildEmptyState(filter, moreAdverts, searchType) ?: return
            list.add(placeholderZeroResult)
        }
    }

    /**
     * Requests MULTI_REGION_COUNT adverts, and getOrNull turns a failed load into null for the
     * callers above.
     */
    private suspend fun getMultiregionData(isNewGoodsTabSelected: Boolean) = multiRegionRepository.loadData(MULTI_REGION_COUNT, isNewGoodsTabSelected).getOrNull()

    private fun shouldAddZeroResults(
        isFirstPage: Boolean,
        data: AdvertsInteractor.AdvertsData,
        items: List<ListingItem>,
        searchType: ListingSearchType?
    ): Boolean {
        // Total equals the page's advert count only when no further pages exist; both sides are
        // widened to Long before comparing.
        if (isFirstPage && data.total.toLong() == data.adverts.size.toLong()) {
            return items.none { it is ListingItem.MultiregionWidgetItem } && searchType == ListingSearchType.DEFAULT
        }
        return false
    }

    private fun addMultiRegionItem(
        list: MutableList<ListingItem>,
        multiRegionData: MultiRegionRepository.MultiRegionData,
        order: Int,
        position: Int
    ) {
        list.add(
            ListingItem.MultiregionWidgetItem(
                itemId = "multiregion_$order",
                multiregionTitle = multiRegionData.title,
                adverts = multiRegionData.adverts,
                position = position,
                order = order
            )
        )
    }

    /**
     * Sets the analytics block name to "allBelarus" or "main" on a copy of the advert's analytics
     * data.
     */
    private fun AnalyticsAdvert.withRegionTag(isAllBelarus: Boolean) =
        copy(listingAdsBlockName = if (isAllBelarus) "allBelarus" else "main")

    companion object {
        private const val MULTI_REGION_COUNT = 3

        private fun ListingItem.isZeroResultsItem(): Boolean {
            return this is ListingItem.ZeroPlaceholderItem
        }
    }
}
