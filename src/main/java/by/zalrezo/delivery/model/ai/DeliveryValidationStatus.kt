/*
 * Converts a DeliveryAdInsertionValidationResponse into order, offer and optional address models
 * bundled in one status.
 */
package by.zalrezo.delivery.model.ai

import by.zalrezo.delivery.backend.entity.DeliveryAdInsertionValidationResponse
import by.zalrezo.delivery.model.Offer
import by.zalrezo.delivery.model.OfferState
import by.zalrezo.delivery.model.Order
import by.zalrezo.delivery.model.ai.address.DeliveryAddress

data class DeliveryValidationStatus(val order: Order?,
                                    val offer: Offer?,
                                    val deliveryAddress: DeliveryAddress?) {
    companion object {
        fun fromAIValidationResponse(response: DeliveryAdInsertionValidationResponse): DeliveryValidationStatus {
            // An order is active only when its id is non-blank, so a missing aiOrder gives a null
            // id and false.
            val order = Order.create(response.aiOrder?.id, response.aiOrder?.id.isNullOrBlank().not())
            // The offer never gets an id and always starts as NONE; a missing aiOffer counts as
            // inactive.
            val offer = Offer.create(null, response.aiOffer?.active ?: false, OfferState.NONE)
            // Address stays null when the response has none.
            val deliveryAddress = response.deliveryAddress?.let {
                DeliveryAddress.fromDeliveryAddressResponse(it)
            }
            return DeliveryValidationStatus(order, offer, deliveryAddress)
        }
    }
}
