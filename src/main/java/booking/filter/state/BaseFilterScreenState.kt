/*
 * Filter screen state: which card is expanded, the location, dates and guests sections, and a
 * loading flag.
 */
package booking.filter.state

import by.zalrezo.feature.booking.filter.ui.screen.base.composables.models.FilterExpandedState
import mvi.ViewState

internal data class BaseFilterScreenState(
    val currentState: FilterExpandedState,
    val where: Where,
    val whenData: When,
    val guest: Guests,
    val isLoading: Boolean = false,
) : ViewState() {
    companion object {
        /**
         * Starting point: no card expanded, no dates chosen, no address and no guest groups.
         */
        val DEFAULT = BaseFilterScreenState(FilterExpandedState.NONE, Where(), When(null, null, ""), Guests(emptyList()))
    }
}
