/*
 * Loads the cancellation reasons for one order type, provider and payment method, submits a
 * cancellation, and reports both through LiveData. getCancellationReasons moves state from
 * LoadingState to Success or ErrorState. onChecked reads that state to find a reason's position in
 * the list, so it has an effect only after a Success. cancelOrder reports true or false in
 * cancellationResult. The factory supplies the three assisted values, while the interactor is
 * injected.
 */
package by.zalrezo.feature.delivery.orders.actions.ui

import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.feature.delivery.backend.entity.orders.CancellationReason
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import by.zalrezo.feature.delivery.orders.content.interactor.Type as DeliveryOrderType
import by.zalrezo.feature.delivery.orders.actions.interactor.OrderCancellationInteractor
import kotlinx.coroutines.launch

class OrderCancellationVM @AssistedInject constructor(
    @Assisted private val type: DeliveryOrderType,
    @Assisted private val provider: ProviderArg,
    @Assisted private val paymentMethod: PaymentMethodArg,
    private val orderCancellationInteractor: OrderCancellationInteractor,
) : BaseViewModel() {

    /**
     * Stays null until getCancellationReasons first runs.
     */
    val state = MutableLiveData<OrderCancellationVMState>()

    val cancellationResult = MutableLiveData<Boolean>()

    val centerPosition = MutableLiveData<Int>()

    sealed class OrderCancellationVMState {
        class ErrorState(val error: Throwable) : OrderCancellationVMState()
        object LoadingState : OrderCancellationVMState()
        data class Success(val reasons: List<CancellationReason>) : OrderCancellationVMState()
    }

    fun cancelOrder(orderId: String, cancellationReason: CancellationReason, comment: String?) =
        viewModelScope.launch {
            // If the interactor call throws, false is posted and the coroutine returns early, so
            // true is never posted after an error.
            try {
                orderCancellationInteractor.cancelOrder(orderId, cancellationReason, comment)
            } catch (th: Exception) {
                cancellationResult.value = false
                return@launch
            }
            try {
                cancellationResult.value = true
            } catch (th: Exception) {
                cancellationResult.value = false
            }
        }

    fun getCancellationReasons() = viewModelScope.launch {
        // Posted before the request, so observers see LoadingState for as long as the call runs.
        state.value = OrderCancellationVMState.LoadingState

        try {
            // Unwraps the two wrapper types to plain strings for the interactor.
            val reasons =
                orderCancellationInteractor.getCancellationReasons(type, provider.value, paymentMethod.value)

            state.value = OrderCancellationVMState.Success(reasons = reasons)
        } catch (th: Exception) {
            state.value = OrderCancellationVMState.ErrorState(error = th)
        }
    }

    fun onChecked(cancellationReason: CancellationReason) = viewModelScope.launch {
        val cancellationData = state.value
        if (cancellationData is OrderCancellationVMState.Success) {
            // indexOf relies on CancellationReason equality. For example, the third reason in the
            // list gives 2, and a reason missing from the list gives -1, which is posted
            // unchanged.
            val position = cancellationData.reasons.indexOf(cancellationReason)
            centerPosition.value = position
        }
    }

    // Distinct wrapper types so the two assisted string arguments cannot be mixed up
    class ProviderArg(val value: String)

    class PaymentMethodArg(val value: String)

    @AssistedFactory
    interface OrderCancellationVMFactory {
        fun create(
            @Assisted type: DeliveryOrderType,
            @Assisted provider: ProviderArg,
            @Assisted paymentMethod: PaymentMethodArg,
        ): OrderCancellationVM
    }
}
