/*
 * Picks the adverts source by listing type and emits all its values into the receiving collector.
 * Only on normal completion does it then apply the filter result and track the listing.
 */
package by.zalrezo.re.listing.ui

import app.listing.state.ListingData
import by.zalrezo.filter.Filter
import by.zalrezo.filter.data.DisplayView
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onCompletion
import paging.PageRef

internal suspend fun FlowCollector<ListingData>.emitLatestAdverts(
    vm: ListingContentVM,
    filter: Filter,
    pullToRefresh: Boolean,
    page: PageRef,
    currentItems: List<Any?>
) {
    val flow = if (vm.listingType == ListingContentVM.ListingType.GENERAL_LISTING) {
        val displayView = vm.displayViewLiveData.value ?: DisplayView.MINI
        // On pull-to-refresh a general listing is tracked before loading and again after a
        // successful completion.
        if (pullToRefresh) {
            vm.trackListing(filter)
        }
        vm.advertsRepository.loadGeneralAdverts(displayView, filter, page, vm.homeRegion, currentItems)
    } else {
        vm.advertsRepository.loadSearchAdverts(vm.searchType, page, filter, currentItems)
    }
    emitAll(
        flow.onCompletion { e ->
            if (e == null) {
                vm.applyFilterResult(filter)
                vm.trackListing(filter)
            }
        }

    )

}
