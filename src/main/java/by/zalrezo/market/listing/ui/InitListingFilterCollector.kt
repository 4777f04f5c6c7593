/*
 * Casts each upstream value to Filter and forwards it downstream. The view model's search text is
 * applied only when that text is non-empty and the listing type is GENERAL_LISTING.
 */
package by.zalrezo.market.listing.ui

import by.zalrezo.filter.Filter
import kotlinx.coroutines.flow.FlowCollector

internal class InitListingFilterCollector<T>(
    private val collector: FlowCollector<Filter>,
    private val vm: MarketListingVM
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val filter = value as Filter
        // Read on every emission, so later changes in the view model affect the filters that
        // follow.
        val searchText = vm.searchText()
        val final = if (
            searchText.isNullOrEmpty()
            || vm.listingType() != MarketListingVM.ListingType.GENERAL_LISTING
        ) filter
        else filter.applySearchText(searchText)
        collector.emit(final)
    }
}
