/*
 * Suspending callback that appends a recent-adverts widget to the end of the shared listingItems
 * when the given listing qualifies.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.data.model.ListingSearchType
import by.zalrezo.re.listing.ui.data.ListingItem
import paging.PageRef
import app.listing.state.ListingData

internal class RecentAdvertsLambda(
    private val cursorPage: PageRef?,
    private val repository: ListingRepository,
    private val filter: Filter,
) : suspend (ListingData) -> Unit {
    override suspend fun invoke(listing: ListingData) {
        // Recent adverts are only shown on the first page of an empty default search.
        if (cursorPage != null || listing.listingSearchType != ListingSearchType.DEFAULT || listing.loadedAdverts.isNotEmpty()) {
            return
        }

        // A null queryLabel is passed as an empty string. A failed lookup becomes null through
        // getOrNull, so an error leaves the list untouched.
        val adverts = repository.advertsHistoryRepository.getAdverts(filter.queryLabel.orEmpty()).getOrNull()

        if (adverts != null && adverts.isNotEmpty()) {
            repository.listingItems?.add(ListingItem.RecentAdvertsWidgetItem(adverts = adverts))
        }
    }
}
