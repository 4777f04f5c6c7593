/*
 * Fetches one ad's delivery status from DeliveryApi and converts the response with
 * DeliveryStatus.create.
 */
package by.zalrezo.delivery.legacy.integrations

import by.zalrezo.delivery.legacy.backend.DeliveryApi
import app.delivery4.DeliveryStatus

open class DeliveryAdViewInteractor(private val deliveryApi: DeliveryApi) {

    open suspend fun checkDeliveryStatusForAd(adId: Long) =
            deliveryApi.checkDeliveryStatus(adId).let {
                DeliveryStatus.create(it)
            }
}
