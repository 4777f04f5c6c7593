/*
 * Merges each ListingData into the repository, then adds stories when the traveling-promo check
 * passes and the filter has no promo selection.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.filter.Filter
import kotlinx.coroutines.flow.FlowCollector
import app.listing.state.ListingData

internal class AddStoriesCollector<T> (
    private val collector: FlowCollector<ListingData>,
    private val repository: ListingRepository,
    private val filter: Filter
) : FlowCollector<T> {
    suspend override fun emit(value: T) {
        val data = value as ListingData
        var listingData = repository.mergeListing(data)
        // The check reads adverts and search type from the unmerged data, not from the merged
        // result.
        if (repository.shouldAddTravelingPromo(filter, data.loadedAdverts, data.listingSearchType) && filter.getPromoSelection() == null) {
            listingData = repository.internalAddStories(filter, listingData)
        }
        collector.emit(listingData)
    }
}
