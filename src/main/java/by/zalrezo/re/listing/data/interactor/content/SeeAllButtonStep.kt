/*
 * Adds a see-all-adverts button after the last advert item, only for promo filters whose search
 * title is exactly "RECOMMENDATIONS".
 */
package by.zalrezo.re.listing.data.interactor.content

import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.ui.data.ListingItem
import app.search.isPromoFilter
import app.listing.state.ListingData

class SeeAllButtonStep : ContentInteractor {
    override suspend fun applyContent(listing: ListingData, filter: Filter): ListingData {
        val list = listing.items.toMutableList()
        list.insertSeeAllButton(ListingItem.SeeAllAdvertsButtonItem)
        return listing.copy(items = list)
    }

    override fun shouldApply(listing: ListingData, filter: Filter): Boolean {
        return filter.isPromoFilter() && filter.getSearchTitle() == "RECOMMENDATIONS"
    }

    fun MutableList<ListingItem>.insertSeeAllButton(seeAllAdvertsButton: ListingItem.SeeAllAdvertsButtonItem) {
        // With no AdvertItem this is -1, so the button goes to index 0; a last advert at index 4
        // puts it at 5.
        val indexOfLast = indexOfLast { it is ListingItem.AdvertItem }
        val index = indexOfLast + 1

        add(index, seeAllAdvertsButton)
    }
}
