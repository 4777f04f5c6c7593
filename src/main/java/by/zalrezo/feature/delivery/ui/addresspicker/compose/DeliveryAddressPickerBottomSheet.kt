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
import model.AddressPickerAction
import app.deactivation.addressPickerSheetContent

@Composable
fun DeliveryAddressPickerBottomSheet(
    title: String,
    isVisible: Boolean,
    deliveryAddress: AddressTarget?,
    viewModelFactoryFunc: () -> ViewModelProvider.Factory,
    onDeliveryAddressSelected: (AddressTarget) -> Unit,
    onDismiss: () -> Unit
) {
    // The factory is only used when no view model exists yet in the current owner, so later
    // recompositions get the same instance.
    val viewModel: DeliveryAddressPickerViewModel =
        viewModel<DeliveryAddressPickerViewModel>(factory = viewModelFactoryFunc())

    val pickerState by viewModel.state.collectAsStateWithLifecycle()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Keyed on Unit, so Init runs once each time this sheet enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.handleAction(AddressPickerAction.Init)
    }

    // Re-runs whenever deliveryAddress changes; a null address sends nothing, so the view model
    // keeps its previous selection.
    LaunchedEffect(deliveryAddress) {
        deliveryAddress?.let { viewModel.handleAction(AddressPickerAction.Select(address = it)) }
    }

    // This reports the dismissal to the view model; the caller's onDismiss is passed on
    // separately.
    fun dismiss() = viewModel.handleAction(AddressPickerAction.Dismiss)

    addressPickerSheetContent(
        sheetState = sheetState,
        title = title,
        deliveryAddress = deliveryAddress,
        isVisible = isVisible,
        personName = pickerState.personName,
        isLoading = pickerState.isLoading,
        items = pickerState.addresses,
        onDeliveryAddressSelected = onDeliveryAddressSelected,
        onDismiss = onDismiss,
        dismiss = ::dismiss
    )
}
