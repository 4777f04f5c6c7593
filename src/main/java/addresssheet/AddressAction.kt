package addresssheet

import mvi.ViewAction

/**
 * Actions of the booking address bottom sheet.
 */
sealed class AddressAction : ViewAction() {
    /** Asks for address suggestions matching the typed query. */
    data class RequestSuggests(val query: String) : AddressAction()
}
