/*
 * Adapts a story-list flow so that each collection of it collects the source through a new
 * DynamicModeCollector, which may reorder every list before it reaches the collector.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.filter.Filter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.stories.StoryItem

class DynamicModeFlow(
    private val source: Flow<List<StoryItem>>,
    private val repository: ListingRepository,
    private val filter: Filter
) : Flow<List<StoryItem>> {
    override suspend fun collect(collector: FlowCollector<List<StoryItem>>) {
        source.collect(DynamicModeCollector(collector, repository, filter))
    }
}
