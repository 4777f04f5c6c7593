package pickerstate

import app.navigation.MyOrdersNavigator.AddressTarget
import mvi.ViewAction

/**
 * Actions of the delivery address picker.
 */
sealed class AddressPickerAction : ViewAction() {

    /** Starts the search that follows the text of the search field. */
    object ObserveSearch : AddressPickerAction()

    /** The search level picked, with its parent city or street. */
    data class AddressSelected(val address: AddressTarget) : AddressPickerAction()

    /** Runs the search again after a failure. */
    object Retry : AddressPickerAction()
}
