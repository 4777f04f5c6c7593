package model

import app.navigation.MyOrdersNavigator.AddressTarget

/**
 * One row of the delivery address picker list: a found address, the "nothing found" row or the
 * error row with a retry.
 */
sealed class DeliveryAddressPickerItem {

    data class Address(val address: AddressTarget) : DeliveryAddressPickerItem()

    class Empty : DeliveryAddressPickerItem()

    class Error : DeliveryAddressPickerItem()
}
