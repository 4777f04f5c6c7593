/*
 * Wraps a listing flow so that each collection sends its values through a merging collector tied
 * to the repository.
 */
package by.zalrezo.re.listing.data.repository

import app.listing.state.ListingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class MergedListingFlow(
    private val source: Flow<ListingData>,
    private val repository: ListingRepository
) : Flow<ListingData> {
    override suspend fun collect(collector: FlowCollector<ListingData>) {
        source.collect(MergedListingCollector(collector, repository))
    }
}
