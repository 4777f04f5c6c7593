/*
 * Inserts a non-null SplitTabs item into the repository's shared listingItems list, then forwards
 * the ListingData from each pair downstream unchanged; AddSplitTabsFlow uses it as its collector.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.re.listing.ui.data.ListingItem
import kotlinx.coroutines.flow.FlowCollector
import app.listing.state.ListingData

internal class AddSplitTabsCollector<T> (
    private val collector: FlowCollector<ListingData>,
    private val repository: ListingRepository
) : FlowCollector<T> {
    suspend override fun emit(value: T) {
        // Unchecked cast: each emitted value must be a Pair of ListingData and nullable SplitTabs,
        // or emission throws ClassCastException.
        val tabsPair = value as Pair<ListingData, ListingItem.SplitTabs?>
        val first = tabsPair.component1()
        val second = tabsPair.component2()
        if (second != null) {
            // A null listingItems makes every index -1 and the add below a no-op. Example: stories
            // at 2 with no fashion block puts the tabs at index 3.
            val localStoriesIndex = repository.listingItems?.indexOfFirst { it -> it is ListingItem.StoriesItem } ?: -1
            val localFashionBlockIndex = repository.listingItems?.indexOfFirst { it -> it is ListingItem.FashionBlockItem } ?: -1
            val localFilterChipsIndex = repository.listingItems?.indexOfFirst { it -> it is ListingItem.FilterChipsItem } ?: -1
            val localMapIndex = repository.listingItems?.indexOfFirst { it -> it is ListingItem.MapItem } ?: -1
            // Tabs go after the filter chips (when a fashion block is present), else after stories, else after the map, else first
            repository.listingItems?.add(
                if (localFashionBlockIndex != -1 && localFilterChipsIndex != -1)
                    localFilterChipsIndex + 1
                else
                    if (localStoriesIndex != -1)
                        localStoriesIndex + 1
                    else
                        if (localMapIndex != -1) localMapIndex + 1 else 0, second)
        }
        // Sent whether or not tabs were inserted, after any list mutation.
        collector.emit(first)
    }
}
