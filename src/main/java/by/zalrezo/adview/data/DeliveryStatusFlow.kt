/*
 * For non-service adverts, fetches the delivery status, tracks a delivery-button view when an
 * order or offer is active, and always emits the status; service adverts emit nothing.
 */
package by.zalrezo.adview.data

import app.analytics.delivery.DeliveryButtonViewed
import app.delivery4.DeliveryStatus
import by.zalrezo.adview.ui.data.AdvertAV
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DeliveryStatus>.emitDeliveryStatus(
    advert: AdvertAV,
    repository: AdvertRepository
) {
    if (advert.isServices) return

    val deliveryStatus = repository.deliveryAdViewInteractor.checkDeliveryStatusForAd(advert.id)
    // A null order or offer counts as inactive.
    if (deliveryStatus.order?.isActive == true
        || deliveryStatus.offer?.isActive == true
    ) {
        repository.analyticsTracker.track(
            DeliveryButtonViewed(advert.analyticsData, deliveryStatus.offer?.id)
        )
    }
    emit(deliveryStatus)
}
