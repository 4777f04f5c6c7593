package by.zalrezo.re.listing.ui

import androidx.compose.runtime.Composable
import app.theme.tokens.ZalrezoTheme as AppTheme
import filter.ui.SearchQueryTitleView

internal class SearchQueryTitleContent(private val fragment: ListingContentFragment) {

    @Composable
    fun Content() {
        AppTheme {
            val vm = fragment.listingViewModel
            SearchQueryTitleView(
                query = vm.generalFilterId.orEmpty(),
                isExpandable = false,
                isSearchByQuery = vm.searchByTitle ?: false,
                onQueryTypeToggle = {
                    onSearchByQueryToggled(fragment, it)
                }
            )
        }
    }
}

private fun onSearchByQueryToggled(fragment: ListingContentFragment, isSelected: Boolean) {
    fragment.listingViewModel.onSearchByTitleClick(isSelected)
}
