/*
 * Emits into the receiving collector everything the repository's listing-content flow produces for
 * a filter-based request.
 */
package by.zalrezo.re.listing.data.repository

import app.listing.state.ListingData
import by.zalrezo.filter.Filter
import by.zalrezo.filter.data.DisplayView
import by.zalrezo.re.listing.data.interactor.AdvertsInteractor
import by.zalrezo.re.listing.data.model.ListingSearchType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import paging.PageRef

/**
 * Emits listing data for filter-based requests.
 */
private suspend fun FlowCollector<ListingData>
    .emitListingByFilter(
    repository: ListingRepository,
    page: PageRef?,
    displayView: DisplayView,
    adverts: AdvertsInteractor.AdvertsData,
    filter: Filter,
    listingSearchType: ListingSearchType
) {
    // A null page reference means the first page; any non-null reference counts as a later page.
    val isFirstPage = page == null
    emitAll(
        repository.insertListingContent(
            isFirstPage = isFirstPage,
            displayView = displayView,
            data = adverts,
            filter = filter,
            listingSearchType = listingSearchType
        )
    )
}
