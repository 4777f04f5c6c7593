/*
 * Turns a backend delivery validation response into a model holding the user's optional order,
 * optional offer and participant role; the order and offer are mapped only when present in the
 * response.
 */
package by.zalrezo.delivery.model.av

import by.zalrezo.delivery.backend.entity.DeliveryValidationResponse
import by.zalrezo.delivery.model.Offer
import by.zalrezo.delivery.model.OfferState
import by.zalrezo.delivery.model.Order

data class DeliveryStatus(val order: Order?,
                          val offer: Offer?,
                          val participantType: ParticipantType) {
    companion object {
        fun fromDeliveryValidationResponse(beDeliveryResponse: DeliveryValidationResponse): DeliveryStatus {
            val order = beDeliveryResponse.order?.let { Order.create(it.id, it.id.isNullOrBlank().not()) }
            // valueOf throws IllegalArgumentException when the uppercased state names no
            // OfferState constant.
            val offer = beDeliveryResponse.offer?.let { Offer.create(it.id, it.id.isNullOrBlank().not(), OfferState.valueOf(it.state.uppercase())) }
            // Matching is exact and case-sensitive, so "Buyer" or a null value becomes NONE.
            val participantType = when (beDeliveryResponse.participantType) {
                "buyer" -> ParticipantType.BUYER
                "seller" -> ParticipantType.SELLER
                else -> ParticipantType.NONE
            }

            return DeliveryStatus(order, offer, participantType)
        }
    }
}
