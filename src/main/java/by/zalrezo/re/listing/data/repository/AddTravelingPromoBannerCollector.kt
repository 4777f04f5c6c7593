/*
 * For each listing, may add the traveling promo banner right after the stories item in the
 * repository's shared list, then forwards the listing unchanged; the insert comes first, so
 * downstream sees it.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.ui.data.ListingItem
import kotlinx.coroutines.flow.FlowCollector
import app.listing.state.ListingData

internal class AddTravelingPromoBannerCollector<T> (
    private val collector: FlowCollector<ListingData>,
    private val repository: ListingRepository,
    private val filter: Filter
) : FlowCollector<T> {
    suspend override fun emit(value: T) {
        val listingData = value as ListingData
        // The insert needs both an active filter and the feature toggle to be enabled.
        if (repository.isFilterApplied(filter) && FeatureToggles.IS_TRAVELING_PROMO_BANNER_VISIBLE.isEnabled) {
            // With stories at 1 the banner goes to 2, and without stories -1 + 1 places it first.
            // A null list skips the add entirely.
            repository.listingItems?.add(
                (repository.listingItems?.indexOfFirst { it -> it is ListingItem.StoriesItem } ?: 0) + 1,
                ListingItem.TravelingPromoBannerItem)
        }
        collector.emit(listingData)
    }
}
