/*
 * Inserts one promo banner item when the price filter and the booking promo toggle are both on and
 * no banner is present yet. The banner goes directly after the first stories item.
 */
package by.zalrezo.re.listing.data.interactor.content

import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.ui.data.ListingItem
import app.listing.state.ListingData

class BookingPromoInteractor : ContentInteractor {

    override suspend fun applyContent(
        listing: ListingData,
        filter: Filter
    ): ListingData {
        val newItems = listing.items.toMutableList()
        // indexOfFirst yields -1 when there is no stories item, so the banner then goes in at
        // index 0.
        val bannerIndex = newItems.indexOfFirst { it is ListingItem.StoriesItem }
        newItems.add(
            bannerIndex + 1,
            ListingItem.PromoBannerItem
        )
        return listing.copy(items = newItems)
    }

    override fun shouldApply(
        listing: ListingData,
        filter: Filter
    ): Boolean {
        if (listing.items.any { it is ListingItem.PromoBannerItem }) {
            return false
        }
        return filter.isPriceFilterEnabled &&
                FeatureToggles.IS_BOOKING_PROMO_BANNER_VISIBLE.isEnabled
    }
}
