package by.zalrezo.delivery.integrations

import by.zalrezo.delivery.backend.DeliveryApi
import by.zalrezo.delivery.model.av.DeliveryStatus

import io.reactivex.Single

open class DeliveryAdViewInteractor(private val deliveryApi: DeliveryApi) {

    open fun checkDeliveryStatusForAd(adId: Long): Single<DeliveryStatus> {
        // Errors from the status check are passed to the caller unchanged.
        return deliveryApi.checkDeliveryStatus(adId)
                .map { DeliveryStatus.fromDeliveryValidationResponse(it) }
    }

}
