/*
 * Wraps a downstream collector and inserts the promo banner into the shared listingItems when the
 * filter counts as applied and the booking promo toggle is on. Each value is then forwarded
 * unchanged.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.ui.data.ListingItem
import kotlinx.coroutines.flow.FlowCollector
import app.listing.state.ListingData

internal class AddPromoBannerCollector(
    private val collector: FlowCollector<ListingData>,
    private val repository: ListingRepository,
    private val filter: Filter,
) : FlowCollector<ListingData> {
    override suspend fun emit(value: ListingData) {
        if (repository.isFilterApplied(filter) && FeatureToggles.IS_BOOKING_PROMO_BANNER_VISIBLE.isEnabled) {
            // Insert right after the stories item, or at the top when there is none.
            val index = (repository.listingItems?.indexOfFirst { it is ListingItem.StoriesItem } ?: 0) + 1

            // With stories at position 4 the banner goes to 5. A null list skips the add, so the 0
            // fallback never reaches it.
            repository.listingItems?.add(
                index,
                ListingItem.PromoBannerItem,
            )
        }

        collector.emit(value)
    }
}
