/*
 * Immutable view state for the routes screen, holding history, travel ideas, loading and error
 * flags, and suggestions.
 */
package app.routes

import mvi.ViewState
import suggest.AddressSuggest

data class RoutesScreenState(
    val historyRequests: List<HistoryAddressItem>,
    val travelingIdeas: TravelIdeasModel,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val suggests: List<AddressSuggest> = listOf()
) : ViewState() {

    companion object {
        /**
         * A shared default with no history, blank travel ideas with no actions, both flags false
         * and no suggests.
         */
        val EMPTY = RoutesScreenState(listOf(),TravelIdeasModel("","", listOf()))
    }
}
