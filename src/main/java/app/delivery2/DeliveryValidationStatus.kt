/*
 * Turns a delivery ad-insertion validation response into a status. The order's second argument is
 * true only for a non-blank id. The offer keeps just the active flag, which is false when missing,
 * with a null id and state NONE. The address is converted only when present.
 */
package app.delivery2

import by.zalrezo.delivery.legacy.backend.entity.DeliveryAdInsertionValidationResponse
import by.zalrezo.delivery.legacy.model.OfferState
import app.delivery3.DeliveryAddress
import offer.model.Offer
import offer.model.Order

data class DeliveryValidationStatus(
    val order: Order?,
    val offer: Offer?,
    val deliveryAddress: DeliveryAddress?
) {
    companion object {
        fun fromResponse(response: DeliveryAdInsertionValidationResponse) = DeliveryValidationStatus(
            Order.create(response.aiOrder?.id, response.aiOrder?.id.isNullOrBlank().not()),
            Offer.create(id = null, isActive = response.aiOffer?.active ?: false, state = OfferState.NONE),
            response.deliveryAddress?.let { DeliveryAddress.fromResponse(it) }
        )
    }
}
