/*
 * Loads the mobile operator list from the payment repository and publishes progress through a
 * LiveData of sealed view states, starting with Loading and ending with either Loaded, holding the
 * operators, or Failed, holding the error.
 */
package by.zalrezo.payments.ui.sms

import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.payments.backend.MobileOperator
import kotlinx.coroutines.launch
import repository.PaymentRepository
import result.handle

class MobileOperatorsVM(private val repository: PaymentRepository) : BaseViewModel() {

    val state = MutableLiveData<ViewState>()

    fun init() {
        viewModelScope.launch {
            // Loading is posted before the request starts, so each call to init repeats the whole
            // sequence.
            state.postValue(ViewState.Loading)
            repository.loadOperators().handle(
                ifSuccessful = { result -> state.postValue(ViewState.Loaded(result.operatorsList)) },
                ifFailed = { ex -> state.postValue(ViewState.Failed(ex)) }
            )
        }
    }

    sealed class ViewState {
        object Loading : ViewState()
        class Loaded(val operators: List<MobileOperator>) : ViewState()
        class Failed(val thr: Throwable) : ViewState()
    }
}
