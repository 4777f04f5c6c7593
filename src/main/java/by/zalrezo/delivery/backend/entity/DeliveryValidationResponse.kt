/*
 * Holds a delivery validation reply: an optional order and offer, a required participant type, and
 * a flag read from "safe_deal" that is false when absent.
 */
package by.zalrezo.delivery.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DeliveryValidationResponse(
  @Json(name = "order")
  public val order: OrderResponse?,
  @Json(name = "offer")
  public val offer: OfferResponse?,
  @Json(name = "participant_type")
  public val participantType: String,
  @Json(name = "safe_deal")
  public val lanvoMex: Boolean = false,
)
