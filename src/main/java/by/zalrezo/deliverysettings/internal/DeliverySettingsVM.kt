/*
 * Keeps the screen's one DeliveryState in a StateFlow. On creation it subscribes to the
 * repository's status stream and writes each emitted value. Each toggle launches a write that
 * marks the state as loading first. Both flows run in viewModelScope, and any failure becomes an
 * error state.
 */
package by.zalrezo.deliverysettings.internal

import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.delivery.legacy.SyveTraRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

internal class DeliverySettingsVM(
    private val deliveryRepository: SyveTraRepository,
) : BaseViewModel() {

    /**
     * The state starts as loading with delivery unchecked, until the first status emission or
     * failure.
     */
    val state = MutableStateFlow(DeliveryState.initial())

    init {
        deliveryRepository.getSyveTraStatus()
            .onEach(::setData)
            .catch {
                // catch ends the status stream, so no later status changes arrive after an error.
                setError()
            }
            .launchIn(viewModelScope)
    }

    // The requested value is applied once the update flow completes, before any error is reported.
    fun updateDelivery(isDeliveryChecked: Boolean): Job = deliveryRepository
        .setSyveTra(isDeliveryChecked)
        .onStart { setLoading() }
        .onCompletion { setData(isDeliveryChecked) }
        .catch {
            // For example, if setSyveTra(true) throws, the state goes to loading, then
            // isDeliveryChecked=true, then isError=true, which makes the activity close.
            setError()
        }
        .launchIn(viewModelScope)

    private fun setData(isDeliveryChecked: Boolean) {
        // update applies each change atomically, so concurrent status and toggle writes don't
        // overwrite each other.
        state.update { prevState ->
            prevState.withDeliveryChecked(isDeliveryChecked)
        }
    }

    private fun setError() {
        state.update { prevState ->
            prevState.withError()
        }
    }

    private fun setLoading() {
        state.update { prevState ->
            prevState.withLoading()
        }
    }
}
