/*
 * Passes every listing value through the repository's merge step before handing it to the wrapped
 * collector.
 */
package by.zalrezo.re.listing.data.repository

import app.listing.state.ListingData
import kotlinx.coroutines.flow.FlowCollector

internal class MergedListingCollector(
    private val collector: FlowCollector<ListingData>,
    private val repository: ListingRepository
) : FlowCollector<ListingData> {
    override suspend fun emit(value: ListingData) {
        collector.emit(
            repository.mergeListing(value)
        )
    }
}
