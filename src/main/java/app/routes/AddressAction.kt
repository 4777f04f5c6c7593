/*
 * Results of the address flow, typed as payment results: a saved address, or going back.
 */
package app.routes

import by.zalrezo.feature.booking.filter.data.models.AddressResult
import mvi.BasePaymentResult

sealed class AddressAction : BasePaymentResult() {
    data class SaveAddressAction(val addressResult: AddressResult) : AddressAction() {
        override fun toString() = "SaveAddress(addressResult=$addressResult)"
    }

    /**
     * A singleton whose printed text is just Back, the same text RoutesAction.BackAction prints.
     */
    data object AddressBackAction : AddressAction() {
        override fun toString() = "Back"
    }
}
