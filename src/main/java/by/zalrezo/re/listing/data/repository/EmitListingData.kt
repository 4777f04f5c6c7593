/*
 * Wraps freshly built listing items together with the interactor's adverts data into a single
 * ListingData emission.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.re.listing.data.interactor.AdvertsInteractor
import by.zalrezo.re.listing.data.model.ListingSearchType
import by.zalrezo.re.listing.ui.data.ListingItem
import kotlinx.coroutines.flow.FlowCollector
import app.listing.state.ListingData

/**
 * Emits [ListingData] built from [newItems] and [data] for ListingRepository.insertListingContent.
 */
internal suspend fun FlowCollector<ListingData>.emitListingData(
    newItems: List<ListingItem>,
    data: AdvertsInteractor.AdvertsData,
    listingSearchType: ListingSearchType,
    cause: Throwable?,
) {
    // Arguments in order: the items, all adverts from data, null for the unique-advert slot,
    // pagination, total widened to Long, and the search type.
    emit(
        ListingData(
            newItems,
            data.adverts,
            null,
            data.pagination,
            data.total.toLong(),
            listingSearchType
        )
    )
}
