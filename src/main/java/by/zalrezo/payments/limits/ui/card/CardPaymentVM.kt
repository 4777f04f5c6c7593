/*
 * Turns a card-payment request into a view state. init launches a coroutine in the view model
 * scope that first posts EmptyState, then asks the repository for a card payment and posts either
 * UrlState with the returned payment URL or ErrorState.
 */
package by.zalrezo.payments.limits.ui.card

import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.payments.limits.ui.data.PaymentInfo
import kotlinx.coroutines.launch
import payments.PaymentRepository
import by.zalrezo.re.core.utils.fold

class CardPaymentVM constructor(private val repository: PaymentRepository) :
    BaseViewModel() {

    val state = MutableLiveData<ViewState>()

    fun init(paymentInfo: PaymentInfo) {
        viewModelScope.launch {
            state.postValue(ViewState.EmptyState)
            repository.getPayByCard(paymentInfo).fold(
                onSuccess = {
                    when {
                        // A result that reaches onSuccess can still report failure, and that case
                        // becomes ErrorState with a generic exception instead of a URL.
                        it.isSuccess() -> state.postValue(ViewState.UrlState(it.paymentUrl))
                        else -> state.postValue(ViewState.ErrorState(Exception("getPayByCard is failure")))
                    }
                }, onFailure = {
                    state.postValue(ViewState.ErrorState(it))

                }
            )
        }
    }

    sealed class ViewState {
        class UrlState(val paymentUrl: String) : ViewState()
        class ErrorState(val error: Throwable) : ViewState()
        object EmptyState : ViewState()
    }

}
