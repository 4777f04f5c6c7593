/*
 * Wraps a downstream collector so that a map item may be inserted into the repository's shared
 * listingItems list before each listing value is passed on. The insert runs first, so anything
 * that reads the list after the emission already sees the map. The value itself is forwarded
 * unchanged.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.ui.data.ListingItem
import kotlinx.coroutines.flow.FlowCollector
import app.listing.state.ListingData

internal class AddMapWidgetCollector(
    private val collector: FlowCollector<ListingData>,
    private val repository: ListingRepository,
    private val filter: Filter,
) : FlowCollector<ListingData> {
    override suspend fun emit(value: ListingData) {
        if (repository.shouldAddStories(filter)) {
            // A null result from the interactor skips the insert, but the value is still emitted
            // below.
            repository.getGeoAdvertsCoordinatesInteractor.invoke(filter)?.let { (topGeoBox, bottomGeoBox, stories) ->
                // Insert right after the stories item, or at the top when there is none.
                val index = (repository.listingItems?.indexOfFirst { it is ListingItem.StoriesItem } ?: -1) + 1

                // With stories at position 2 the map goes to 3.
                repository.listingItems?.add(
                    index,
                    ListingItem.MapItem(
                        advertsCoordinates = stories,
                        topGeoBoxCoordinate = topGeoBox,
                        bottomGeoBoxCoordinate = bottomGeoBox,
                    ),
                )
            }
        }

        collector.emit(value)
    }
}
