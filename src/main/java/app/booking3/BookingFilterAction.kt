/*
 * Lists the user intents a booking filter screen can send as one sealed ViewAction hierarchy, so a
 * when over them can be exhaustive; intents without arguments are data objects.
 */
package app.booking3

import suggest.AddressSuggest
import mvi.ViewAction

sealed class BookingFilterAction : ViewAction() {
    /**
     * Search is a plain class, so two Search actions with equal queries compare unequal, unlike
     * the data classes here.
     */
    class Search(val query: String) : BookingFilterAction()

    data class IncrementRangeGuests(val id: String) : BookingFilterAction()

    data class DecrementRangeGuests(val id: String) : BookingFilterAction()

    data class SelectRange(val range: Pair<Long, Long>?) : BookingFilterAction()

    data class SelectAge(val childrenAge: ChildrenAge) : BookingFilterAction()

    data class SelectAddress(val suggest: AddressSuggest) : BookingFilterAction()

    data class RemoveChips(val id: String) : BookingFilterAction()

    data object ClickAddressPick : BookingFilterAction()

    data object ClearAddress : BookingFilterAction()

    data object ClickDatePick : BookingFilterAction()

    data object ClearSelectedDates : BookingFilterAction()

    data object Clear : BookingFilterAction()

    data object Save : BookingFilterAction()
}
