/*
 * This Flow adds the fashion block step. Collecting it collects upstream through a
 * ListingRepositoryAddFashionBlockCollector wrapped around the given collector, so any insert runs
 * before each downstream emit.
 */
package by.zalrezo.re.listing.data.repository

import app.listing.state.ListingData
import by.zalrezo.filter.Filter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListingRepositoryAddFashionBlockFlow(
    private val upstream: Flow<ListingData>,
    private val repository: ListingRepository,
    private val filter: Filter,
) : Flow<ListingData> {

    override suspend fun collect(collector: FlowCollector<ListingData>) {
        upstream.collect(
            ListingRepositoryAddFashionBlockCollector(collector, repository, filter)
        )
    }
}
