/*
 * Returns true only for ListingItem.ZeroPlaceholderItem, so it can serve as a predicate for
 * indexOfFirst or filter.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.re.listing.ui.data.ListingItem

object StoriesPredicate : Function1<ListingItem, Boolean> {
    public override fun invoke(it: ListingItem): Boolean {
       return it is ListingItem.ZeroPlaceholderItem
    }
}
