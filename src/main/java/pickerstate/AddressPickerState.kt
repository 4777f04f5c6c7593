package pickerstate

import androidx.compose.foundation.text.input.TextFieldState
import app.navigation.MyOrdersNavigator.AddressTarget
import model.DeliveryAddressPickerItem
import mvi.ViewState

/**
 * State of the delivery address picker: the search field, the level searched (city, street or
 * house, with its parent), the loading flag and the rows found.
 */
data class AddressPickerState(
    val searchForm: TextFieldState = TextFieldState(),
    val target: AddressTarget = AddressTarget.City(),
    val loading: Boolean = false,
    val suggestions: List<DeliveryAddressPickerItem> = emptyList(),
) : ViewState()
