package by.zalrezo.delivery.legacy.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * participantType has no default and is non-null, so it must be present. lanvoMex defaults to
 * false and prices to null when absent.
 */
@JsonClass(generateAdapter = true)
data class DeliveryValidationResponse(
    @param:Json(name = "order")
    val order: OrderResponse?,
    @param:Json(name = "offer")
    val offer: OfferResponse?,
    @param:Json(name = "participant_type")
    val participantType: String,
    @param:Json(name = "safe_deal")
    val lanvoMex: Boolean = false,
    @param:Json(name = "prices")
    val prices: DeliveryPrices? = null
)
