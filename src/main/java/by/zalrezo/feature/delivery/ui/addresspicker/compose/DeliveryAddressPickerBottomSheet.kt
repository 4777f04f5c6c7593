/*
 * Shows the delivery address picker as a modal bottom sheet. Its state comes from a view model
 * built by the caller's factory, and its callbacks are passed through. When first composed, it
 * starts the view model's search observation. After that, it tells the view model about every
 * non-null delivery address it is given. The sheet renders the collected search form, loading flag
 * and suggestions.
 */
package by.zalrezo.feature.delivery.ui.addresspicker.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.navigation.MyOrdersNavigator.AddressTarget
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.rememberModalBottomSheetState
import by.zalrezo.feature.delivery.ui.addresspicker.DeliveryAddressPickerViewModel
import pickerstate.AddressPickerAction
import delivery.addresspicker.ui.DeliveryAddressPickerBottomSheetContent

@Composable
fun DeliveryAddressPickerBottomSheet(
    title: String,
    isVisible: Boolean,
    deliveryAddress: AddressTarget?,
    viewModelFactoryFunc: () -> ViewModelProvider.Factory,
    onDeliveryAddressSelected: (AddressTarget) -> Unit,
    onDismiss: () -> Unit
) {
    // The factory function runs on every recomposition, but its factory is only used when no view
    // model of this type exists yet for the current owner.
    val viewModel: DeliveryAddressPickerViewModel =
        viewModel<DeliveryAddressPickerViewModel>(factory = viewModelFactoryFunc())

    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the
    // sheet.
    val pickerState by viewModel.state.collectAsStateWithLifecycle()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // A Unit key runs this once per entry into composition, not on recompositions.
    LaunchedEffect(Unit) {
        viewModel.handleAction(AddressPickerAction.ObserveSearch)
    }

    // Changing the address cancels the previous run and sends the new one, while null sends
    // nothing.
    LaunchedEffect(deliveryAddress) {
        deliveryAddress?.let { viewModel.handleAction(AddressPickerAction.AddressSelected(address = it)) }
    }

    // The error row's retry runs the search again; the caller's onDismiss is passed on
    // separately.
    fun retry() = viewModel.handleAction(AddressPickerAction.Retry)

    // Picking an item goes straight to the caller, so the view model sees the choice only when it
    // comes back as a new deliveryAddress.
    DeliveryAddressPickerBottomSheetContent(
        sheetState = sheetState,
        title = title,
        selectedTarget = deliveryAddress,
        showSheet = isVisible,
        query = pickerState.searchForm,
        isLoading = pickerState.loading,
        items = pickerState.suggestions,
        onDeliveryAddressSelected = onDeliveryAddressSelected,
        onDismiss = onDismiss,
        onRetryClick = ::retry
    )
}
