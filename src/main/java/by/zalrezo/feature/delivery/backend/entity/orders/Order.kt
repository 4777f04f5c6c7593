/*
 * Holds one order from the backend, mapping snake_case JSON keys to properties through @Json
 * names.
 */
package by.zalrezo.feature.delivery.backend.entity.orders

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only trackingId, offerId and seller are nullable; every other field must be present.
 */
@JsonClass(generateAdapter = true)
data class Order(
    @Json(name = "order_id") val orderId: String,
    @Json(name = "tracking_id") val trackingId: String?,
    @Json(name = "offer_id") val offerId: String?,
    @Json(name = "current_status") val status: Status,
    @Json(name = "ad") val advert: Advert,
    @Json(name = "seller") val seller: Seller?,
    @Json(name = "payment_details") val paymentDetails: PaymentDetails,
)
