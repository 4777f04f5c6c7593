/*
 * Wraps the delivery API for order cancellation. It fetches the reasons offered for an order type,
 * provider and payment method, and it posts a cancel request that carries a reason id and an
 * optional comment.
 */
package by.zalrezo.feature.delivery.orders.actions.interactor

import by.zalrezo.feature.delivery.backend.DeliveryApi
import by.zalrezo.feature.delivery.backend.entity.orders.CancellationReason
import by.zalrezo.feature.delivery.orders.content.interactor.Type

import okhttp3.ResponseBody

class OrderCancellationInteractor(
    private val deliveryApi: DeliveryApi,
) {
    suspend fun getCancellationReasons(type: Type, provider: String, paymentMethod: String): List<CancellationReason> {
        // The type goes to the API as its name in lowercase.
        return deliveryApi.getCancellationReasons(type.name.lowercase(), provider, paymentMethod).reasons
    }

    suspend fun cancelOrder(
        orderId: String,
        cancellationReason: CancellationReason,
        extraInfo: String?,
    ): ResponseBody {

        val msg = mutableMapOf<String, String>().apply {
            put("reason", cancellationReason.id)
            // When extraInfo is null, the comment key is left out entirely and the body holds only
            // reason.
            extraInfo?.let {
                put("comment", it)
            }
        }

        return deliveryApi.cancelOrder(orderId, msg)

    }
}
