/*
 * Builds a delivery status from a backend validation response. The order and offer are wrapped
 * with an activity flag, the participant string is mapped to an enum, and each post price keeps
 * its formatted text. getCheapestPriceFormatted decides which of the two formatted prices is
 * stored as the best one.
 */
package app.delivery4

import by.zalrezo.delivery.legacy.backend.entity.DeliveryValidationResponse
import by.zalrezo.delivery.legacy.model.OfferState
import by.zalrezo.delivery.legacy.model.av.ParticipantType
import offer.model.Offer
import offer.model.Order

data class DeliveryStatus(
  val order: Order?,
  val offer: Offer?,
  val participantType: ParticipantType,
  val lanvoMexEnabled: Boolean,
  val belPostPriceFormatted: String,
  val euroPostPriceFormatted: String,
  val bestPostPriceFormatted: String,
) {
  companion object {
    fun create(beDeliveryResponse: DeliveryValidationResponse): DeliveryStatus {
      // An order or offer is active only when its id is present and not blank.
      val order =
        beDeliveryResponse
          .order
          ?.let { Order.create(id = it.id, isActive = it.id?.isNotBlank() ?: false) }
      val offer =
        beDeliveryResponse
          .offer
          ?.let {
            Offer.create(
              id = it.id,
              isActive = it.id?.isNotBlank() ?: false,
              state = OfferState.parseOrNone(it.state.uppercase()),
            )
          }
      // Matching is exact and case-sensitive; any other value maps to NONE.
      val participantType =
        when (beDeliveryResponse.participantType) {
          "buyer" -> ParticipantType.BUYER
          "seller" -> ParticipantType.SELLER
          else -> ParticipantType.NONE
        }
      // A missing price block or provider gives an empty formatted string.
      return DeliveryStatus(
        order = order,
        offer = offer,
        participantType = participantType,
        lanvoMexEnabled = beDeliveryResponse.lanvoMex,
        belPostPriceFormatted = beDeliveryResponse.prices?.belPost?.formattedPrice ?: "",
        euroPostPriceFormatted = beDeliveryResponse.prices?.euroPost?.formattedPrice ?: "",
        bestPostPriceFormatted = getCheapestPriceFormatted(beDeliveryResponse),
      )
    }

    fun getCheapestPriceFormatted(beDeliveryResponse: DeliveryValidationResponse): String {
      with(beDeliveryResponse) {
        val bestPrice = prices?.belPost?.price
        val euroPostPrice = prices?.euroPost?.price

        // bestPrice holds the belPost price. With both prices set, the lower wins and a tie goes
        // to belPost, e.g. 4 against 4 returns belPost's text. With only one set, that one is
        // used; with neither, the result is empty.
        if (bestPrice != null && euroPostPrice != null) {
          return when {
            (bestPrice <= euroPostPrice) -> prices!!.belPost!!.formattedPrice
            (euroPostPrice <= bestPrice) -> prices!!.euroPost!!.formattedPrice
            else -> ""
          }
        } else {
          return when {
            bestPrice == null && euroPostPrice != null -> prices!!.euroPost!!.formattedPrice
            bestPrice != null -> prices!!.belPost!!.formattedPrice
            else -> ""
          }
        }
      }
    }
  }
}
