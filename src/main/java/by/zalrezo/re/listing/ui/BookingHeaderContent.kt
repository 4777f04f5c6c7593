/*
 * Renders the booking header in the app theme and routes its click callbacks to the listing
 * fragment. Base filters open the date filter screen, as a plain activity or through the
 * fragment's result launcher. The filter button opens the filter config screen with origin "menu".
 * Chips either change the view model directly or open a dialog for that parameter.
 */
package by.zalrezo.re.listing.ui

import androidx.compose.runtime.Composable
import app.stories.BookingFilterContent as BookingFilterContent2
import app.theme.tokens.ZalrezoTheme as AppTheme
import by.zalrezo.re.listing.ui.compose.BookingHeader

internal class BookingHeaderContent(
    private val booking: BookingFilterContent2,
    private val fragment: ListingContentFragment,
    private val flag: Boolean,
) {

    @Composable
    fun Content() {
        AppTheme {
            BookingHeader(
                content = booking,
                onBaseFiltersClick = { openBookingFlow(fragment, flag) },
                onFilterClick = { openMenu(fragment) },
                onChipsClick = { parameterId, isRealty -> onParameterSelected(fragment, parameterId, isRealty) }
            )
        }
    }
}

private fun openBookingFlow(fragment: ListingContentFragment, singleDate: Boolean) {
    // Does nothing when the fragment is detached, because no intent can be built without a
    // context.
    val context = fragment.context ?: return
    if (singleDate) {
        fragment.startActivity(fragment.navigator.dateFilterNavigator.createDefaultIntent(context))
    } else {
        fragment.listingResultLauncher.launch(fragment.navigator.dateFilterNavigator.createDefaultIntent(context))
    }
}

private fun openMenu(fragment: ListingContentFragment) {
    val context = fragment.context ?: return
    fragment.startActivity(fragment.navigator.filterConfig.newOriginIntent(context, "menu"))
}

private fun onParameterSelected(fragment: ListingContentFragment, parameterId: String, isRealty: Boolean) {
    if (parameterId == "re_superhost") {
        fragment.listingViewModel.resetSuperhost()
        return
    }
    // Sort and price chips are cleared directly only for realty. Any other chip, or these ids when
    // not realty, opens the parameter dialog.
    if (isRealty && (parameterId == "sort_by" || parameterId == "price")) {
        fragment.listingViewModel.removeFilterParameter(parameterId)
        return
    }
    fragment.navigator.dateFilterNavigator.showDialog(fragment.parentFragmentManager, parameterId)
}
