/*
 * Turns a page of recommendation adverts into listing items laid out against a placement set
 * chosen for the query's display view, then may append a multiregion widget. The cold flow emits a
 * single Success. Positions are counted on from the adverts already in the list. Free positions
 * take the next advert with its analytics block renamed, and banner positions insert a banner
 * item. The loop stops once every advert is placed.
 */
package by.zalrezo.re.listing.data.processor

import banner.placement.PlacementSelector
import banner.placement.Position
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.data.repository.MultiRegionRepository
import by.zalrezo.re.listing.ui.data.ListingItem
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RecommendationListingItemsProcessor(
    private val multiRegionRepository: MultiRegionRepository,
    private val listingPositionsFactory: PlacementSelector
) : ListingItemsProcessor<ListingParams.RecommendationListingItemsParams>() {

    companion object {
        /**
         * Number of adverts requested for the multiregion widget.
         */
        const val BLOCK_SIZE = 3
    }

    override fun process(
        params: ListingParams.RecommendationListingItemsParams,
        filter: Filter
    ): Flow<ProcessResult> {
        return flow {
            val newListingItems = mutableListOf<ListingItem>()
            val adverts = params.advertsData.adverts
            var advertCount = adverts.size
            val displayView = params.queryParams.displayView
            val banners = listingPositionsFactory.selectSet(displayView, filter)
            val currentSize = countExistingAdverts(params.existingItems)
            // Counts positions consumed in this call, banners included, and drives both the
            // position and the widget's position; only advertCount ends the loop.
            var itemsCount = 0

            val advertIterator = adverts.iterator()
            while (advertCount > 0) {
                // The pre-increment makes positions 1-based after the existing adverts, so with
                // currentSize 20 the first position checked is 21.
                val position = ++itemsCount + currentSize
                when (val advert = banners.getPosition(position)) {
                    is Position.EmptyItem,
                    is Position.SpacerItem,
                    is Position.LoaderItem -> {
                        if (advertIterator.hasNext()) {
                            val next = advertIterator.next()
                            // Each placed advert is stored as a copy whose analytics data carries
                            // the block name "main".
                            newListingItems.add(next.copy(analyticData = buildMainAdvert(next.analyticData, true)))
                            --advertCount
                        }
                    }
                    is Position.BannerItem -> {
                        // keep a trailing placeholder at the end of the list
                        val bannerIndex =
                            if (newListingItems.size > 1 && newListingItems.last() is ListingItem.ZeroPlaceholderItem) {
                                // The banner goes before a ZeroPlaceholderItem that ends a list of
                                // two or more items, so that placeholder stays last; a lone
                                // placeholder is not skipped.
                                newListingItems.size - 1
                            } else {
                                newListingItems.size
                            }
                        // The id uses the position after the banner's own, so with currentSize 20
                        // and itemsCount 3 the banner sits at 23 and gets id "24".
                        newListingItems.add(
                            bannerIndex,
                            ListingItem.BannerItem(
                                itemId = (itemsCount + 1 + currentSize).toString(),
                                type = advert.type,
                                blockId = advert.id,
                                value = filter.getParentCategoryId(),
                                uuid = UUID.randomUUID()
                            )
                        )
                    }
                }
            }
            // The widget's position is the last position consumed, for example 26 after six
            // positions past 20 existing adverts.
            addMultiregionWidget(newListingItems, params, itemsCount + currentSize)

            emit(ProcessResult.Success(newListingItems))
        }
    }

    private suspend fun addMultiregionWidget(
        newItems: MutableList<ListingItem>,
        params: ListingParams.RecommendationListingItemsParams,
        position: Int
    ) {
        val multiregionData = getMultiregionData()

        // No widget is added when loading failed and gave null, or when it returned no adverts.
        if (multiregionData != null && multiregionData.adverts.isNotEmpty()) {
            // Order numbers widgets across pages, so one widget already in existingItems makes
            // this order 2 and the id "multiregion_2".
            newItems.addMultiregionItem(
                multiRegionData = multiregionData,
                order = params.existingItems.count { it is ListingItem.MultiregionWidgetItem } + 1,
                position = position
            )
        }
    }

    private fun MutableList<ListingItem>.addMultiregionItem(
        multiRegionData: MultiRegionRepository.MultiRegionData,
        order: Int,
        position: Int
    ) {
        // The widget is appended at the very end, after any trailing placeholder, unlike banners.
        add(
            ListingItem.MultiregionWidgetItem(
                "multiregion_$order",
                multiRegionData.title,
                multiRegionData.adverts,
                position,
                order
            )
        )
    }

    private suspend fun getMultiregionData(): MultiRegionRepository.MultiRegionData? {
        // Loads BLOCK_SIZE entries; recommendations have no new-goods tab. Any failure turns into
        // null.
        return multiRegionRepository.loadData(
            adsCount = BLOCK_SIZE,
            isNewGoodsSelected = false
        ).getOrNull()
    }

    /**
     * isRecommendations does not change the result; every advert gets the "main" block name.
     */
    private fun buildMainAdvert(
        advert: AnalyticsAdvert,
        isRecommendations: Boolean
    ): AnalyticsAdvert =
        advert.copy(
            listingAdsBlockName = "main"
        )
}
