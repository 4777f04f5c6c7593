/*
 * Loads payment data through the repository and turns a successful response into list items with
 * EripForm. Progress, the items or an error are published as UiState values in the state LiveData.
 */
package by.zalrezo.payments.limits.ui.erip

import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.payments.limits.backend.PaymentResponse
import by.zalrezo.payments.limits.ui.data.PaymentInfo
import forms.EripForm
import forms.EripItem
import kotlinx.coroutines.launch
import by.zalrezo.re.core.utils.fold
import by.zalrezo.paymentsapi.repository.PaymentsRepository

class EripPaymentVM(private val repository: PaymentsRepository, private val eripForm: EripForm) : BaseViewModel() {

    val state = MutableLiveData<UiState>()

    fun init(paymentInfo: PaymentInfo) {
        viewModelScope.launch {
            // postValue lets states be published from any thread. LoadingState always comes first,
            // so observers see progress before the result.
            state.postValue(UiState.LoadingState)

            repository.getErip(paymentInfo).fold(
                { response ->
                    if (response.isSuccess) {
                        handleEripResponse(response)
                    } else {
                        state.postValue(
                            UiState.ErrorState(
                                Exception("getErip is failure")
                            )
                        )
                    }
                },
                { state.postValue(UiState.ErrorState(it)) }
            )
        }
    }

    /**
     * Builds the items in a separate coroutine in the view model scope. Because it is public, it
     * can also be called with a response obtained elsewhere.
     */
    fun handleEripResponse(response: PaymentResponse) {
        viewModelScope.launch {
            state.postValue(UiState.ItemsLoaded(eripForm.createItems(response)))
        }
    }

    /**
     * Each of the three states corresponds to one of the three children the fragment switches
     * between.
     */
    sealed class UiState {
        object LoadingState : UiState()
        class ItemsLoaded(val items: List<EripItem>) : UiState()
        class ErrorState(val error: Throwable) : UiState()
    }
}
