/*
 * Suspends while it fetches an ad's delivery status from the backend, then converts the response
 * into a DeliveryStatus. Failures are thrown to the caller.
 */
package by.zalrezo.delivery.integrations

import by.zalrezo.delivery.backend.DeliveryApi
import by.zalrezo.delivery.model.av.DeliveryStatus

open class DeliveryAdViewInteractor(private val deliveryApi: DeliveryApi) {

    open suspend fun checkDeliveryStatusForAd(adId: Long): DeliveryStatus {
        return deliveryApi.checkDeliveryStatus(adId)
                .let { DeliveryStatus.fromDeliveryValidationResponse(it) }
    }

}
