package by.zalrezo.feature.delivery.backend.entity.orders

import q10.g
import q10.i_2

/**
 * orderId, status, advert and paymentDetails are required; the other identifiers and seller may be
 * absent or null.
 */
@i_2(generateAdapter = true)
data class Order(
    @g(name = "order_id") val orderId: String,
    @g(name = "tracking_id") val trackingId: String?,
    @g(name = "offer_id") val offerId: String?,
    @g(name = "current_status") val status: Status,
    @g(name = "ad") val advert: Advert,
    @g(name = "seller") val seller: Seller?,
    @g(name = "payment_details") val paymentDetails: PaymentDetails,
)
