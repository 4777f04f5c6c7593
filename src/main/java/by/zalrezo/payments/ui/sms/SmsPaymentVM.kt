/*
 * Drives the SMS payment screen: init starts a coroutine that posts Loading, fetches SMS payment
 * details from the repository and then posts either Ready or Failed to the state LiveData.
 * handleSmsResponse turns a successful response into Ready by formatting the amount and replacing
 * missing fields with empty strings.
 */
package by.zalrezo.payments.ui.sms

import androidx.lifecycle.MutableLiveData

import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.payments.limits.backend.SmsResponse
import by.zalrezo.payments.ui.data.PaymentInfo

import solranor.support.PriceFormatter
import by.zalrezo.re.core.prefs.AppPreferences
import repository.PaymentRepository
import result.fold

import kotlinx.coroutines.launch

class SmsPaymentVM(private val repository: PaymentRepository, private val appPreferences: AppPreferences) : BaseViewModel() {

    /**
     * The UI observes this. It is written only through postValue, so values set from the coroutine
     * reach observers on the main thread.
     */
    val state: MutableLiveData<PaymentState> = MutableLiveData()

    private fun handleSmsResponse(resp: SmsResponse) {
        // When formatPrice yields null, the screen shows the raw payAmount text instead, or an
        // empty string if payAmount is null, so a value like "abc" is shown unchanged.
        val price = PriceFormatter.formatPrice(resp.payAmount?.toFloatOrNull(), "BYR", addCurrencySymbol = true) ?: resp.payAmount.orEmpty()
        state.postValue(
            PaymentState.Ready(
                resp.payPrefix.orEmpty(),
                resp.payCode.orEmpty(),
                price,
                resp.number.orEmpty(),
                resp.isShowCreateSms()
            )
        )
    }

    fun init(paymentInfo: PaymentInfo, operator: String) {
        viewModelScope.launch {
            state.postValue(PaymentState.Loading)
            val result = repository.getSms(paymentInfo, operator)
            // A call that succeeds but whose response reports isSuccess false still ends in
            // Failed, with a generic exception rather than any detail from the response.
            result.fold(onSuccess = {
                if (it.isSuccess())
                    handleSmsResponse(it)
                else
                    state.postValue(PaymentState.Failed(Exception("getSms response is failure")))
            }, onFailure = {
                state.postValue(PaymentState.Failed(it))
            })
        }
    }

    sealed class PaymentState {
        object Loading : PaymentState()
        class Failed(val error: Throwable) : PaymentState()

        /*
         * Case 1. Sms code **MAY** be appended to number (appended, not separated!) -> user sees Number
         * Case 2. Sms code **MAY NOT** be appended to number -> user sees Number + amount
         * showCreateSms - flag from the sms response
         * */
        class Ready(val payCodeStart: String, val payCodeEnd: String, val price : String, val number: String, val showCreateSms : Boolean) :
            PaymentState()

    }
}
