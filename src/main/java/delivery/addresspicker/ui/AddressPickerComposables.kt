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
import delivery.addresspicker.model.AddressListItem
import designsystem.widgets.loader.ZalrezoProgressScreen

/**
 * Holds composables shared by the address picker: the loading overlay content and a preview of the
 * sheet.
 */
internal object AddressPickerComposables {
    /**
     * Kept as a single stored lambda so every recomposition passes the same instance to the fade
     * animation instead of allocating a new one. It draws a full progress screen over the list
     * while loading.
     */
    val fadeVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        ZalrezoProgressScreen()
    }

    /**
     * Preview of the sheet opened and expanded, with the loader shown above a header and nine city
     * rows.
     */
    @Preview
    @Composable
    fun previewAddressSearch() {
        // The list is long enough to check scrolling under the loading overlay. Near-duplicate
        // city values make it easy to see which row is highlighted against the selected target.
        DeliveryAddressPickerBottomSheetContent(
            sheetState = rememberModalBottomSheetState(
                initialValue = SheetValue.Expanded
            ),
            title = "aasda",
            selectedTarget = AddressTarget.House(
                address = HouseAddress.Empty
            ),
            showSheet = true,
            query = TextFieldState(),
            isLoading = true,
            items = listOf(
                AddressListItem.Header(),
                AddressListItem.CityItem(
                    city = AddressTarget.City(
                        city = DeliveryCity(
                            label = "1",
                            value = "Минск"
                        )
                    ),
                ),
                AddressListItem.CityItem(
                    city = AddressTarget.City(
                        city = DeliveryCity(
                            label = "2",
                            value = "Минс"
                        )
                    ),
                ),
                AddressListItem.CityItem(
                    city = AddressTarget.City(
                        city = DeliveryCity(
                            label = "3",
                            value = "Минк"
                        )
                    ),
                ),
                AddressListItem.CityItem(
                    city = AddressTarget.City(
                        city = DeliveryCity(
                            label = "4",
                            value = "Минскы"
                        )
                    ),
                ),
                AddressListItem.CityItem(
                    city = AddressTarget.City(
                        city = DeliveryCity(
                            label = "5",
                            value = "Минск1"
                        )
                    ),
                ),
                AddressListItem.CityItem(
                    city = AddressTarget.City(
                        city = DeliveryCity(
                            label = "6",
                            value = "Минск2"
                        )
                    ),
                ),
                AddressListItem.CityItem(
                    city = AddressTarget.City(
                        city = DeliveryCity(
                            label = "7",
                            value = "Минск3"
                        )
                    ),
                ),
                AddressListItem.CityItem(
                    city = AddressTarget.City(
                        city = DeliveryCity(
                            label = "8",
                            value = "Минск4"
                        )
                    ),
                ),
                AddressListItem.CityItem(
                    city = AddressTarget.City(
                        city = DeliveryCity(
                            label = "9",
                            value = "Минск5"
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
