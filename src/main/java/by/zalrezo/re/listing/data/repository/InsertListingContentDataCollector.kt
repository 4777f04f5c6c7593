/*
 * Turns each upstream item list into ListingData and picks one of two cases by whether
 * previousItems is non-null. When previousItems is non-null, the list continues an earlier
 * listing: pagination, total and search type come from previousData, and the current page's
 * adverts become the unique list. When it is null, the list is fresh: those values come from data
 * and the unique list is null.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.re.listing.data.interactor.AdvertsInteractor
import by.zalrezo.re.listing.data.model.ListingSearchType
import by.zalrezo.re.listing.ui.data.ListingItem
import kotlinx.coroutines.flow.FlowCollector
import app.listing.state.ListingData

/**
 * Collector behind [InsertListingContentDataFlow]; takes paging data from [previousData] when
 * [previousItems] are present.
 */
internal class InsertListingContentDataCollector<T>(
    private val collector: FlowCollector<ListingData>,
    private val previousItems: List<ListingItem>?,
    private val previousData: Pair<ListingSearchType, AdvertsInteractor.AdvertsData?>?,
    private val data: AdvertsInteractor.AdvertsData,
    private val listingSearchType: ListingSearchType,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val list = value as List<ListingItem>
        // previousItems acts only as a switch here and its contents are never read. When it is
        // non-null, previousData and its second element must both be non-null, or the !! throws.
        val pagination = if (previousItems != null) {
            previousData!!.second!!.pagination
        } else {
            data.pagination
        }
        val total = if (previousItems != null) {
            previousData!!.second!!.total
        } else {
            data.total
        }
        val dataSearchType = if (previousItems != null) {
            previousData!!.first
        } else {
            listingSearchType
        }
        // For example, previousItems non-null and data holding 20 adverts gives a 20-element copy,
        // while previousItems null gives null.
        val uniqueAdvertItems = if (previousItems != null) {
            data.adverts.toMutableList()
        } else {
            null
        }
        // All adverts come from previousData whenever it carries adverts, even in the fresh case.
        // Only when it has none are the AdvertItems filtered from the emitted list, so 5 items
        // with 3 adverts give those 3.
        var allAdvertItems = previousData?.second?.adverts?.toList()
        if (allAdvertItems == null) {
            allAdvertItems = list.filterIsInstance<ListingItem.AdvertItem>()
        }
        collector.emit(
            ListingData(
                list,
                allAdvertItems,
                uniqueAdvertItems,
                pagination,
                total.toLong(),
                dataSearchType
            )
        )
    }
}
