/*
 * Flow that turns story lists into listing data. It collects the source through a
 * ListingRepositoryInternalAddStoriesMapCollector wrapped around the downstream collector. Each
 * story emission updates the repository's items and then emits the same ListingData. Nothing runs
 * until collect is called.
 */
package by.zalrezo.re.listing.data.repository

import app.listing.state.ListingData
import by.zalrezo.filter.Filter
import app.stories.StoryItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListingRepositoryInternalAddStoriesMapFlow(private val source: Flow<List<StoryItem>>,
                                                 private val repository: ListingRepository,
                                                 private val filter: Filter,
                                                 private val listingData: ListingData,) : Flow<ListingData> {
    override suspend fun collect(collector: FlowCollector<ListingData>) {
        val original = source
        val transformed = ListingRepositoryInternalAddStoriesMapCollector<List<StoryItem>>(
            collector = collector,
            repository = repository,
            filter = filter,
            listingData = listingData,
        )
        // The source is collected in the caller's coroutine, so its exceptions reach whoever
        // called collect.
        original.collect(transformed)
    }
}
