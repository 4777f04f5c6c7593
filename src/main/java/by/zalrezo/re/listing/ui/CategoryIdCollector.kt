/*
 * Pushes each resolved category id into the view model in a fixed order: live data first, then the
 * flag, then onCategoryIdResolved.
 */
package by.zalrezo.re.listing.ui

import kotlinx.coroutines.flow.FlowCollector

class CategoryIdCollector(val viewModel: ListingContentVM) : FlowCollector<Long?> {
    override suspend fun emit(it: Long?) {
        viewModel.categoryIdLiveData.value = it
        // A null id gives true; only an id equal to 25000 gives false.
        viewModel.updateCategoryFlag(it == null || it != 25000L)
        viewModel.onCategoryIdResolved(it)
    }
}
