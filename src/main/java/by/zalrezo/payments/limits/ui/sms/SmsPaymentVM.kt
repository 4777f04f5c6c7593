/*
 * Loads the SMS payment details for one payment and mobile operator and publishes them as a
 * LiveData state. Calling init posts Loading, then asks the repository for the SMS data inside
 * viewModelScope. A failed call, or a response whose own isSuccess check is false, becomes Error.
 * Any other response goes to handleSmsResponse, which turns it into a Loaded state of display
 * strings and the create-SMS flag.
 */
package by.zalrezo.payments.limits.ui.sms

import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.payments.limits.backend.SmsResponse
import by.zalrezo.payments.limits.ui.data.PaymentInfo
import solranor.support.PriceFormatter
import kotlinx.coroutines.launch
import limitsdata.PaymentLimitsRepository
import by.zalrezo.re.core.prefs.AppPreferences
import result.fold

class SmsPaymentVM(
    private val repository: PaymentLimitsRepository,
    private val appPreferences: AppPreferences
) : BaseViewModel() {
    val state = MutableLiveData<UiState>()

    fun init(paymentInfo: PaymentInfo, operator: String) {
        viewModelScope.launch {
            // postValue delivers on the main thread later, so an observer that is slow to attach
            // may see only the last value posted rather than Loading.
            state.postValue(UiState.Loading)

            val result = repository.getSms(paymentInfo, operator)

            result.fold(
                onSuccess = {
                    if (it.isSuccess()) {
                        handleSmsResponse(it)
                    } else {
                        // The request reached the backend but the response reports failure, so the
                        // error carries a generic message instead of a server cause.
                        state.postValue(UiState.Error(Exception("getSms response is failure")))
                    }
                },
                onFailure = {
                    state.postValue(UiState.Error(it))
                }
            )
        }
    }

    private fun handleSmsResponse(resp: SmsResponse) {
        // A payAmount that does not parse as a number reaches the formatter as null. Whenever the
        // formatter returns null, the raw payAmount text is shown, or an empty string if payAmount
        // itself is null.
        val price = PriceFormatter.formatPrice(resp.payAmount?.toFloatOrNull(), "BYR", addCurrencySymbol = true) ?: resp.payAmount.orEmpty()
        state.postValue(
            UiState.Loaded(
                payCodeStart = resp.payPrefix.orEmpty(),
                payCodeEnd = resp.payCode.orEmpty(),
                price = price,
                number = resp.number.orEmpty(),
                isShowCreateSms = resp.isShowCreateSms()
            )
        )
    }

    sealed class UiState {
        object Loading : UiState()
        class Error(val error: Throwable) : UiState()

        class Loaded(
            val payCodeStart: String,
            val payCodeEnd: String,
            val price: String,
            val number: String,
            val isShowCreateSms: Boolean
        ) : UiState()
    }

}
