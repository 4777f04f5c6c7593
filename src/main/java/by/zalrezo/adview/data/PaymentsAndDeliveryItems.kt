/*
 * Builds a cold flow that emits at most one payments-and-delivery item built from the current
 * user's info.
 */
package by.zalrezo.adview.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun AdvertRepository.paymentsAndDeliveryItems(isServices: Boolean): Flow<AdViewItem.PaymentsAndDelivery> {
    return flow {
        // Service adverts get an empty flow, so the delivery mapper is never called for them.
        if (isServices) {
            return@flow
        }

        val data = deliveryMapper().getDeliveryInfo(currentUserInfo())
        // A null delivery result ends the flow empty rather than emitting null.
        data?.let { emit(it) }
    }
}
