/*
 * Maps a flow of Stories into a flow of StoryItem lists. Each collect starts collecting the source
 * and routes every value through a new StoriesMapCollector, so nothing runs before collection.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.data.interactor.StoriesInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.stories.StoryItem

class StoriesMapFlow(
    private val source: Flow<StoriesInteractor.Stories>,
    private val repository: ListingRepository,
    private val filter: Filter
) : Flow<List<StoryItem>> {
    override suspend fun collect(collector: FlowCollector<List<StoryItem>>) {
        source.collect(StoriesMapCollector(collector, repository, filter))
    }
}
