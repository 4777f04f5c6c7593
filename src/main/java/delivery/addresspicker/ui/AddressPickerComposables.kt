/*
 * Holds shared pieces for the delivery address picker: a loader lambda that the sheet content
 * shows as a fading overlay, and a design-time preview of that sheet. The preview calls
 * DeliveryAddressPickerBottomSheetContent with fixed inputs: an expanded sheet state, a house
 * target built from an empty address, an empty query and loading switched on, so the overlay and
 * the list render together. Its three callbacks are empty lambdas, so selection, dismissal and
 * retry report to nothing.
 */
package delivery.addresspicker.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.delivery.DeliveryCity
import app.delivery.HouseAddress
import app.navigation.MyOrdersNavigator.AddressTarget
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.SheetValue
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.rememberModalBottomSheetState
import model.DeliveryAddressPickerItem as AddressListItem
import designsystem.widgets.loader.ZalrezoProgressScreen

/**
 * Being an object, its members exist once per process, so the loader lambda below is created a
 * single time and shared by every caller in the module.
 */
internal object AddressPickerComposables {
    /**
     * Kept as a stored lambda rather than written inline at the call site, so
     * ZalrezoFadeAnimatedVisibility receives the same instance on every recomposition; while
     * visible it draws ZalrezoProgressScreen over whatever sits beneath it.
     */
    val fadeVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        ZalrezoProgressScreen()
    }

    /**
     * Preview of the sheet opened and expanded, with the loader shown above nine city
     * rows.
     */
    @Preview
    @Composable
    fun previewAddressSearch() {
        // Each of the nine city rows has a distinct id from "1" to "9" and a name that differs
        // from the others by a letter or a suffix, so the rows stay separate entries while looking
        // alike; the title is a plain literal rather than a string resource.
        DeliveryAddressPickerBottomSheetContent(
            sheetState = rememberModalBottomSheetState(
                initialValue = SheetValue.Expanded
            ),
            title = "aasda",
            selectedTarget = AddressTarget.House(
                house = HouseAddress.Empty
            ),
            showSheet = true,
            query = TextFieldState(),
            isLoading = true,
            items = listOf(
                AddressListItem.Address(
                    address = AddressTarget.City(
                        city = DeliveryCity(
                            id = "1",
                            name = "Минск"
                        )
                    ),
                ),
                AddressListItem.Address(
                    address = AddressTarget.City(
                        city = DeliveryCity(
                            id = "2",
                            name = "Минс"
                        )
                    ),
                ),
                AddressListItem.Address(
                    address = AddressTarget.City(
                        city = DeliveryCity(
                            id = "3",
                            name = "Минк"
                        )
                    ),
                ),
                AddressListItem.Address(
                    address = AddressTarget.City(
                        city = DeliveryCity(
                            id = "4",
                            name = "Минскы"
                        )
                    ),
                ),
                AddressListItem.Address(
                    address = AddressTarget.City(
                        city = DeliveryCity(
                            id = "5",
                            name = "Минск1"
                        )
                    ),
                ),
                AddressListItem.Address(
                    address = AddressTarget.City(
                        city = DeliveryCity(
                            id = "6",
                            name = "Минск2"
                        )
                    ),
                ),
                AddressListItem.Address(
                    address = AddressTarget.City(
                        city = DeliveryCity(
                            id = "7",
                            name = "Минск3"
                        )
                    ),
                ),
                AddressListItem.Address(
                    address = AddressTarget.City(
                        city = DeliveryCity(
                            id = "8",
                            name = "Минск4"
                        )
                    ),
                ),
                AddressListItem.Address(
                    address = AddressTarget.City(
                        city = DeliveryCity(
                            id = "9",
                            name = "Минск5"
                        )
                    ),
                ),
            ),
            onDeliveryAddressSelected = { },
            onDismiss = { },
            onRetryClick = { },
        )
    }

}
