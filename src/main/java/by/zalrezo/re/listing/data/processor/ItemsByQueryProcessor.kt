/*
 * Merges a page of regular adverts with VIP adverts fetched for a query, laid out against the
 * placement set for the mini display view. For each list of VIP adverts the provider emits,
 * positions after the existing adverts are filled in order. Loader positions take a VIP advert
 * while any remain, and all other positions take the next regular advert, until every regular
 * advert is placed. Errors from the provider or the mapping become a Failure carrying the items
 * built so far.
 */
package by.zalrezo.re.listing.data.processor

import banner.placement.PlacementSelector
import banner.placement.Position
import by.zalrezo.filter.Filter
import by.zalrezo.filter.data.DisplayView
import by.zalrezo.re.listing.ui.data.ListingItem
import by.zalrezo.re.listing.vip.ListingVipProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class ItemsByQueryProcessor(
    private val vipProvider: ListingVipProvider,
    private val listingPositionsFactory: PlacementSelector,
) : ListingItemsProcessor<ListingParams.ItemsByQueryParams>() {

    override fun process(
        params: ListingParams.ItemsByQueryParams,
        filter: Filter
    ): Flow<ProcessResult> {
        val newListingItems = mutableListOf<ListingItem>()
        val adverts = params.advertsData.adverts
        // The display view is fixed to MINI here, whatever the params hold.
        val displayView = DisplayView.MINI
        val banners = listingPositionsFactory.selectSet(displayView, filter)
        val currentSize = countExistingAdverts(params.existingItems)
        // The VIP request size is derived from the banner set, the page size and the existing
        // advert count together.
        val totalSize = countInsertedItems(banners, adverts.size, currentSize)
        val queryParams = params.queryParams.query

        return vipProvider.getVipAdvertsByParams(totalSize, queryParams)
            .map<_, ProcessResult> { vipAdverts ->
                var regularCounter = adverts.size
                val regularIterator = adverts.listIterator()
                val vipIterator = vipAdverts.iterator()
                // VIP adverts fill loader positions; only regular adverts count down the remaining amount
                while (regularCounter > 0) {
                    // Positions are 1-based past the existing and new items, so with 10 existing
                    // adverts and 2 new items this asks about position 13.
                    val next = banners.getPosition(currentSize + newListingItems.size + 1)
                    // A loader position with no VIP advert left falls through and takes a regular
                    // advert instead.
                    if (next is Position.LoaderItem && vipIterator.hasNext()) {
                        val vipItem = vipIterator.next()
                        newListingItems.add(vipItem)
                    } else {
                        if (regularIterator.hasNext()) {
                            newListingItems.add(regularIterator.next())
                            regularCounter--
                        } else {
                            break
                        }
                    }
                }
                ProcessResult.Success(newListingItems)
            }
            .catch { exception ->
                emit(ProcessResult.Failure(newListingItems, exception))
            }
    }
}
