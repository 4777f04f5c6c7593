/*
 * Collects story lists, puts them as the first entry of the repository's shared item list, and
 * then re-emits the captured listing data downstream. It is the collector half of the
 * story-mapping flow.
 */
package by.zalrezo.re.listing.data.repository

import app.listing.state.ListingData
import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.ui.data.ListingItem
import app.stories.StoryItem
import kotlinx.coroutines.flow.FlowCollector

class ListingRepositoryInternalAddStoriesMapCollector<T>(private val collector: FlowCollector<ListingData>,
                                                         private val repository: ListingRepository,
                                                         private val filter: Filter,
                                                         private val listingData: ListingData,) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val items = value as List<StoryItem>

        // An empty story list leaves the items untouched, but listingData is still emitted.
        if (items.isNotEmpty()) {
            // Any stories header already at index 0 is removed first, so repeated emissions
            // replace it instead of stacking headers.
            val existingHeader = repository.listingItems?.getOrNull(0)
            if (existingHeader is ListingItem.StoriesItem) {
                repository.listingItems?.removeAt(0)
            }

            // If listingItems is null, nothing is added.
            repository.listingItems?.add(0, ListingItem.StoriesItem(filter.getParentCategoryId(), items))
        }

        collector.emit(listingData)
    }
}
