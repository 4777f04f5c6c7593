/*
 * Renders the search query title in the app theme from the fragment's listing view model and sends
 * titles-only toggles back to it.
 */
package by.zalrezo.re.listing.ui

import androidx.compose.runtime.Composable
import app.theme.tokens.ZalrezoTheme as AppTheme
import filter.ui.SearchQueryTitleView

internal class SearchQueryTitleContent(private val fragment: ListingContentFragment) {

    @Composable
    fun Content() {
        AppTheme {
            // A missing query shows as an empty string, and a missing titles-only flag counts as
            // off.
            val vm = fragment.listingViewModel
            SearchQueryTitleView(
                searchQuery = vm.generalFilterId.orEmpty(),
                showOption = false,
                searchInTitlesOnly = vm.searchByTitle ?: false,
                onSearchInTitlesOnly = {
                    onSearchByQueryToggled(fragment, it)
                }
            )
        }
    }
}

private fun onSearchByQueryToggled(fragment: ListingContentFragment, isSelected: Boolean) {
    fragment.listingViewModel.onSearchByTitleClick(isSelected)
}
