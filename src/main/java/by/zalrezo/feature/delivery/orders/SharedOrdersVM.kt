/*
 * Relays order-cancellation events between screens through three LiveData fields, each emission
 * wrapped in a CancellationConfirm around its payload. A cancel request carries CancelInfo, the
 * outcome carries a Boolean and an abort carries Unit. Every setter assigns value, so callers must
 * be on the main thread.
 */
package by.zalrezo.feature.delivery.orders

import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource as CancellationConfirm
import by.zalrezo.feature.delivery.orders.content.interactor.Type as DeliveryOrderType

class SharedOrdersVM : BaseViewModel() {

    val onOrderCancel = MutableLiveData<CancellationConfirm<CancelInfo>>()
    val orderCancellationConfirm = MutableLiveData<CancellationConfirm<Boolean>>()
    val abortCancellation = MutableLiveData<CancellationConfirm<Unit>>()

    fun abortCancellation() {
        abortCancellation.value = CancellationConfirm(Unit)
    }

    /**
     * Packs the four arguments into CancelInfo in the same order; orderId becomes CancelInfo.id.
     */
    fun deliveryOrderCancel(
        type: DeliveryOrderType,
        orderId: String,
        provider: String,
        paymentMethod: String,
    ) {
        onOrderCancel.value = CancellationConfirm(
            CancelInfo(
                type,
                orderId,
                provider,
                paymentMethod,
            )
        )
    }

    fun deliveryOrderCancelled(success: Boolean) {
        orderCancellationConfirm.value = CancellationConfirm(success)
    }

    data class CancelInfo(
        val type: DeliveryOrderType,
        val id: String,
        val provider: String,
        val paymentMethod: String,
    )
}
