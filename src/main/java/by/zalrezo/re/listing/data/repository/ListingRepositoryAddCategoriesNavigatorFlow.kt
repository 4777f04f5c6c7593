/*
 * This Flow adds the categories navigator step. Collecting it collects upstream through a
 * ListingRepositoryAddCategoriesNavigatorCollector wrapped around the given collector, so any
 * insert runs before each downstream emit.
 */
package by.zalrezo.re.listing.data.repository

import app.listing.state.ListingData
import by.zalrezo.filter.Filter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListingRepositoryAddCategoriesNavigatorFlow(
    private val upstream: Flow<ListingData>,
    private val filter: Filter,
    private val repository: ListingRepository,
) : Flow<ListingData> {

    override suspend fun collect(collector: FlowCollector<ListingData>) {
        upstream.collect(
            ListingRepositoryAddCategoriesNavigatorCollector(collector, filter, repository)
        )
    }
}
