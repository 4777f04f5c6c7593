package by.zalrezo.payments.limits.ui.sms

import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.payments.limits.backend.SmsResponse
import by.zalrezo.payments.limits.ui.data.PaymentInfo
import payments.widget.PriceFormatter
import kotlinx.coroutines.launch
import limitsdata.PaymentLimitsRepository
import by.zalrezo.re.core.prefs.AppPreferences
import results.handle

class SmsPaymentVM(
    private val repository: PaymentLimitsRepository,
    private val appPreferences: AppPreferences
) : BaseViewModel() {
    val state = MutableLiveData<UiState>()

    fun init(paymentInfo: PaymentInfo, operator: String) {
        viewModelScope.launch {
            // Loading is posted before the request so the screen shows progress on every call;
            // each call to init starts a new request.
            state.postValue(UiState.Loading)

            val result = repository.getSms(paymentInfo, operator)

            result.handle(
                onSuccess = {
                    if (it.isSuccess) {
                        handleSmsResponse(it)
                    } else {
                        // A response that arrives but reports failure is still shown as an error,
                        // with a fixed message since the response carries no exception.
                        state.postValue(UiState.Error(Exception("getSms response is failure")))
                    }
                },
                onError = {
                    state.postValue(UiState.Error(it))
                }
            )
        }
    }

    private fun handleSmsResponse(resp: SmsResponse) {
        // The raw amount is formatted here so the view receives display text only.
        val price = PriceFormatter.format(resp.payAmount)
        state.postValue(
            UiState.Loaded(
                payCodeStart = resp.payPrefix,
                payCodeEnd = resp.payCode,
                price = price,
                number = resp.number,
                isShowCreateSms = resp.isShowCreateSms
            )
        )
    }

    /**
     * Observers receive Loading first, then exactly one of Error or Loaded per init call.
     */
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
