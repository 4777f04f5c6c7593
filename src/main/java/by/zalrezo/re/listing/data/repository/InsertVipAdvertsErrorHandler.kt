/*
 * Recovers a failed VIP-advert insertion by emitting listing data built from the items, advert
 * page and search type captured at construction. The throwable is ignored, so downstream sees a
 * normal emission.
 */
package by.zalrezo.re.listing.data.repository

import app.listing.state.ListingData
import by.zalrezo.re.listing.data.interactor.AdvertsInteractor
import by.zalrezo.re.listing.data.model.ListingSearchType
import by.zalrezo.re.listing.ui.data.ListingItem
import kotlinx.coroutines.flow.FlowCollector

internal class InsertVipAdvertsErrorHandler(private val items: List<ListingItem>,
                                                  private val data: AdvertsInteractor.AdvertsData,
                                                  private val listingSearchType: ListingSearchType,) {
    suspend operator fun invoke(collector: FlowCollector<ListingData>, throwable: Throwable) {
        collector.emit(
            ListingData(
                items = items,
                loadedAdverts = data.adverts,
                advertsHomeRegion = null,
                page = data.pagination,
                total = data.total.toLong(),
                listingSearchType = listingSearchType,
            )
        )
    }
}
