package by.zalrezo.re.listing.data.repository

import by.zalrezo.re.listing.ui.data.ListingItem

/**
 * Checks whether an item is a stories placeholder.
 */
internal object StoriesPlaceholderPredicate :
    (ListingItem) -> Boolean {
    /**
     * Matches every placeholder variant, including the red-line-only one.
     */
    override fun invoke(item: ListingItem): Boolean {
        return item is ListingItem.ZeroPlaceholderItem
    }
}
