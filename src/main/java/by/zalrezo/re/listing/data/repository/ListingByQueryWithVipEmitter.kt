/*
 * Emits all listing data that the repository's VIP-advert insertion produces for a query-based
 * request.
 */
package by.zalrezo.re.listing.data.repository

import app.listing.state.ListingData
import by.zalrezo.filter.Filter
import by.zalrezo.filter.data.DisplayView
import by.zalrezo.re.listing.data.interactor.AdvertsInteractor
import by.zalrezo.re.listing.data.model.ListingSearchType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Emits listing data for query-based requests with VIP content.
 */
private suspend fun FlowCollector<ListingData>
    .emitListingByQueryWithVip(
    repository: ListingRepository,
    adverts: AdvertsInteractor.AdvertsData,
    filter: Filter,
    query: Map<String, String>
) {
    // Display view and search type are fixed to MINI and DEFAULT here; only the adverts, filter
    // and query parameters change between calls.
    emitAll(
        repository.insertVipAdverts(
            displayView = DisplayView.MINI,
            data = adverts,
            filter = filter,
            listingSearchType = ListingSearchType.DEFAULT,
            params = query
        )
    )
}
