/*
 * Launches a child coroutine in the given scope and returns without waiting. The coroutine
 * forwards each loading state to the fragment's map empty-search widget.
 */
package by.zalrezo.re.listing.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ViewModelCollectAction(
    private val fragment: ListingContentFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { fragment.listingViewModel.loadingStateFlow.collect { fragment.showEmptySearchWidgetStateForMap(it) } }
    }
}
