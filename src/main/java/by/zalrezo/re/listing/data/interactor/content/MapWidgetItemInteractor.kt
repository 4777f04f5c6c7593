/*
 * Adds a map widget, holding the geo box corners and advert coordinates, to listings in services
 * map categories. shouldApply limits it to non-promo filters whose listing has no map yet.
 * applyContent then fetches the coordinates and inserts the MapItem into a copy of the item list.
 */
package by.zalrezo.re.listing.data.interactor.content

import by.zalrezo.filter.Filter
import by.zalrezo.mapapi.data.interactor.GetGeoAdvertsCoordinatesInteractor
import by.zalrezo.re.listing.ui.data.ListingItem.MapItem
import by.zalrezo.re.listing.ui.data.ListingItem.StoriesItem
import app.search.isPromoFilter
import app.search.isServicesMapCategory
import app.listing.state.ListingData

class MapWidgetItemInteractor(
    private val getGeoAdvertsCoordinatesInteractor: GetGeoAdvertsCoordinatesInteractor
) : ContentInteractor {

    override suspend fun applyContent(
        listing: ListingData,
        filter: Filter
    ): ListingData {

        var items = listing.items.toMutableList()

        // A null result leaves the items as they were, but a new listing copy is still returned.
        val mapItem = getGeoAdvertsCoordinatesInteractor.invoke(filter = filter )
            ?.let { coordinates ->
                MapItem(
                    topGeoBoxCoordinate = coordinates.topGeoBoxCoordinate,
                    bottomGeoBoxCoordinate = coordinates.bottomGeoBoxCoordinate,
                    advertsCoordinates = coordinates.advertsCoordinates
                )
            }

        // the map goes right after the stories block, or to the top when there is none
        mapItem?.let {
            // indexOfFirst gives -1 when there are no stories, so the map goes in at 0. With
            // stories at index 0, it goes in at 1.
            val storiesIndex =
                items.indexOfFirst { listingItem -> listingItem is StoriesItem }
            items.add(storiesIndex + 1, it)
        }

        return listing.copy(items = items)
    }

    override fun shouldApply(
        listing: ListingData,
        filter: Filter
    ): Boolean = !filter.isPromoFilter() && filter.isServicesMapCategory() && !listing.items.any {
        // Checking for an existing MapItem stops repeated runs from adding a second map.
        it is MapItem
    }
}
