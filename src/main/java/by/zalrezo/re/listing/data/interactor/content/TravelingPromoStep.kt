/*
 * Inserts a traveling promo banner directly after the stories row, so a missing StoriesItem (index
 * -1) puts it at index 0. shouldApply blocks a second banner and otherwise requires both the
 * filter's price flag and the traveling promo feature toggle.
 */
package by.zalrezo.re.listing.data.interactor.content

import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.ui.data.ListingItem
import app.listing.state.ListingData

internal class TravelingPromoStep : ContentInteractor {
    override suspend fun applyContent(listing: ListingData, filter: Filter): ListingData {
        val list = listing.items.toMutableList()
        val stories = list.indexOfFirst { it is ListingItem.StoriesItem }

        list.add(stories + 1, ListingItem.TravelingPromoBannerItem)

        return listing.copy(items = list)
    }

    override fun shouldApply(listing: ListingData, filter: Filter): Boolean {
        val hasTravelingPromoBannerItem = listing.items.any { it is ListingItem.TravelingPromoBannerItem }
        return if (hasTravelingPromoBannerItem) {
            false
        } else {
            filter.isPriceFilterEnabled && FeatureToggles.IS_TRAVELING_PROMO_BANNER_VISIBLE.isEnabled
        }
    }
}
