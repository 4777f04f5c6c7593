/*
 * Routes every item from source through AddStoriesCollector with the given repository and filter
 * and emits merged ListingData; the work runs anew on each collect.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.filter.Filter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.listing.state.ListingData

internal class AddStoriesFlow (
    private val source: Flow<ListingData>,
    private val repository: ListingRepository,
    private val filter: Filter
) : Flow<ListingData> {
    suspend override fun collect(collector: FlowCollector<ListingData>) {
        source.collect( AddStoriesCollector(collector, repository, filter) )
    }
}
