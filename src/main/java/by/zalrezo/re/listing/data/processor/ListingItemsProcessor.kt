package by.zalrezo.re.listing.data.processor

import banner.placement.Position
import banner.placement.PositionListBuilder
import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.ui.data.ListingItem
import kotlinx.coroutines.flow.Flow

abstract class ListingItemsProcessor<Params : ListingParams> {

    /**
     * Builds the listing items for one loaded page of [params] under [filter].
     */
    abstract fun process(params: Params, filter: Filter): Flow<ProcessResult>

    /**
     * Counts the existing items without a trailing stories or map item.
     */
    fun countExistingAdverts(existingItems: List<ListingItem>): Int {
        // Throws NoSuchElementException on an empty list, so callers must pass at least one item.
        val haveStoriesMarker = existingItems.last() is ListingItem.StoriesItem
        val haveMapMarker = existingItems.last() is ListingItem.MapItem

        return if (haveStoriesMarker || haveMapMarker) {
            existingItems.size - 1
        } else {
            existingItems.size
        }
    }

    /**
     * Count the number of inserted special items PositionsListing into a flow of ListingItems
     */
    fun countInsertedItems(positionsStrategy: PositionListBuilder, advertsSize: Int, totalLastItemPosition: Int): Int {
        var advertsItemIndex = 0
        var advertsLeft = advertsSize
        var insertedCount = 0
        // Ends only once every advert has met an EmptyItem position, so a builder that never
        // returns EmptyItem loops forever.
        while (advertsLeft > 0) {
            // Positions are 1-based and offset by totalLastItemPosition; with offset 10 and two
            // adverts, slots 11, 12 and on are checked.
            advertsItemIndex++
            when (positionsStrategy.getPosition(advertsItemIndex + totalLastItemPosition)) {
                is Position.EmptyItem -> advertsLeft--
                is Position.LoaderItem -> insertedCount++
                else -> Unit
            }
        }
        return insertedCount
    }

    /**
     * Both outcomes carry items, so a failure can still show whatever list was built.
     */
    sealed class ProcessResult(open val items: List<ListingItem>) {

        data class Success(override val items: List<ListingItem>) : ProcessResult(items)

        data class Failure(override val items: List<ListingItem>, val error: Throwable) : ProcessResult(items)
    }
}
