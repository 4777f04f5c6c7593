/*
 * Builds Intents for delivery orders. approveOrder alone may return null and accepts a null
 * orderId, and myOrders shows back navigation unless the caller passes false.
 */
package by.zalrezo.re.mediator.api

import android.content.Context
import android.content.Intent

interface DeliveryFeatureApi {
    fun myOrders(context: Context, showBackNav: Boolean = true): Intent
    fun myOrdersSell(context: Context): Intent
    fun approveOrder(context: Context, orderId: String?): Intent?
    fun placeOrder(
        context: Context,
        offerId: String
    ): Intent
    fun orderDetails(context: Context, orderId: String): Intent
    fun deliveryInfo(context: Context, participantType: String): Intent
}
