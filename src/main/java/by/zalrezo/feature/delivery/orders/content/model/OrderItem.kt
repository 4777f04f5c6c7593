/*
 * Builds the row model for one delivery order from a backend Order. It hands the advert to
 * OrderAdvert.Converter and the status timestamp to OrderFormatter. The status name is matched
 * case-insensitively onto OrderStatus, so unknown names end up as EXCEPTION, and a time that
 * cannot be formatted becomes an empty string.
 */
package by.zalrezo.feature.delivery.orders.content.model

import android.content.res.Resources

import by.zalrezo.feature.delivery.backend.entity.orders.Order
import by.zalrezo.feature.delivery.orders.content.formatter.OrderFormatter

data class OrderItem(
        val orderId: String,
        val trackingId: String?,
        val offerId: String?,
        val status: OrderStatus,
        val dateModified: String,
        val ad: OrderAdvert,
        val deliveryCity: String?,
        val provider: String,
        val paymentMethod: String
) {

    class Converter(private val resources: Resources, private val adConverter: OrderAdvert.Converter) {

        /**
         * Fields from the seller differ when the seller is missing: deliveryCity stays null, while
         * provider falls back to an empty string. trackingId and offerId pass through unchanged,
         * null included.
         */
        fun from(order: Order) = OrderItem(
                orderId = order.orderId,
                trackingId = order.trackingId,
                offerId = order.offerId,
                status = OrderStatus.valueOfOrDefault(order.status.name),
                dateModified = OrderFormatter.formatTime(resources, order.status.timestamp) ?: "",
                ad = adConverter.from(order.advert),
                deliveryCity = order.seller?.deliveryCity,
                // Both are what the cancellation reasons request asks for; a missing seller gives
                // an empty provider.
                provider = order.seller?.providerCode ?: "",
                paymentMethod = order.paymentDetails.type
        )
    }
}
