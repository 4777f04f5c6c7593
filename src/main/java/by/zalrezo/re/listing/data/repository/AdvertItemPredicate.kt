/*
 * Matches listing items that are zero-result placeholders; every other item yields false.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.re.listing.ui.data.ListingItem

object AdvertItemPredicate : (ListingItem) -> Boolean {
    override fun invoke(it: ListingItem): Boolean = it is ListingItem.ZeroPlaceholderItem
}
