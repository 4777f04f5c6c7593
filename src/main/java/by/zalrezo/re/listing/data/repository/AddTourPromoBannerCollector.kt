/*
 * For each listing passed through, may insert a tour promo banner into the repository's shared
 * item list right after the stories item, then forwards the listing unchanged. The insert happens
 * first, so downstream sees the banner.
 */
package by.zalrezo.re.listing.data.repository

import by.zalrezo.filter.Filter
import by.zalrezo.re.listing.ui.data.ListingItem
import by.zalrezo.taxonomy.ParameterValue
import kotlinx.coroutines.flow.FlowCollector
import app.listing.state.ListingData

internal class AddTourPromoBannerCollector<T> (
    private val collector: FlowCollector<ListingData>,
    private val filter: Filter,
    private val repository: ListingRepository
) : FlowCollector<T> {
    suspend override fun emit(value: T) {
        val listingData = value as ListingData
        // Matches either the parent category or the child category id, so a filter set at either
        // level qualifies.
        if (filter.getParentCategoryId() == 25000L || filter.categoryId == 25010L) {
            // With stories at 2 the banner goes to 3, and with no stories indexOfFirst gives -1,
            // so it goes to 0. The flag is true only when region is a single value that parses to
            // the integer 7.
            repository.listingItems?.add(
                (repository.listingItems?.indexOfFirst { it -> it is ListingItem.StoriesItem } ?: 0) + 1,
                ListingItem.TourPromoBannerItem(
                    (filter.parameterValues()["region"] as? ParameterValue.SingleValue)?.single?.value?.toIntOrNull() == 7))
        }
        collector.emit(listingData)
    }
}
