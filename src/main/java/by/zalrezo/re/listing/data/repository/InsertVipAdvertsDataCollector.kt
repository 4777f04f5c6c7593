/*
 * Wraps each upstream item list into ListingData for a fresh listing. Pagination, total and search
 * type all come from the current data, and the unique-advert slot is always null.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.re.listing.data.interactor.AdvertsInteractor
import by.zalrezo.re.listing.data.model.ListingSearchType
import by.zalrezo.re.listing.ui.data.ListingItem
import kotlinx.coroutines.flow.FlowCollector
import app.listing.state.ListingData

/**
 * Collector behind [InsertVipAdvertsDataFlow]; wraps the items into [ListingData].
 */
internal class InsertVipAdvertsDataCollector<T>(
    private val collector: FlowCollector<ListingData>,
    private val data: AdvertsInteractor.AdvertsData,
    private val listingSearchType: ListingSearchType,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val items = value as List<ListingItem>
        // The all-adverts list is rebuilt from the items themselves, keeping only AdvertItem
        // entries in their order. For example, a list of banners and 4 adverts yields those 4.
        val allAdverts = items.filterIsInstance<ListingItem.AdvertItem>()
        val emptyList: List<ListingItem.AdvertItem>? = null
        val pagination = data.pagination
        val total = data.total
        val dataSearchType = listingSearchType
        collector.emit(
            ListingData(
                items,
                allAdverts,
                emptyList,
                pagination,
                total.toLong(),
                dataSearchType
            )
        )
    }
}
