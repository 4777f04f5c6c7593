/*
 * Sealed set of user intents for the routes screen. They cover the initial load, clicks on
 * history, activity or suggestion items, going back, search text, and clearing suggestions or
 * history. Because the class is sealed, a when over it can be exhaustive.
 */
package app.routes

import mvi.ViewAction
import suggest.AddressSuggest

sealed class RoutesAction : ViewAction() {
    data object InitialAction : RoutesAction() {
        override fun toString() = "Initial"
    }

    data class HistoryItemClick(val historyId: String) : RoutesAction()

    data class ActivityItemClick(val activityId: String) : RoutesAction()

    data object BackAction : RoutesAction() {
        override fun toString() = "Back"
    }

    data class SuggestItemClick(val suggest: AddressSuggest) : RoutesAction()

    /**
     * query is the text exactly as given, since nothing here trims it or checks for empty.
     */
    data class SearchAction(val query: String) : RoutesAction() {
        override fun toString() = "Search(query=$query)"
    }

    data object ClearSuggestsAction : RoutesAction() {
        override fun toString() = "ClearSuggests"
    }

    data object ClearHistoryAction : RoutesAction() {
        override fun toString() = "ClearHistory"
    }
}
