/*
 * Backs the SMS login screen. It strips the typed phone number down to its digits and enables code
 * requests only at the expected length. It then asks SmsInteractor for a code and reports the
 * outcome through LiveData fields. Success posts the code token and failure posts an error, each
 * wrapped in Event2, and requestProgress is reset in both cases.
 */
package by.zalrezo.signup.ui.loginsms

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource as Event2
import by.zalrezo.sharedmodels.entity.SpanContent
import errors.ApiException
import interactor.SmsInteractor
import kotlinx.coroutines.launch
import result.fold
import by.zalrezo.signup.analytics.SignupTracker

@StabilityInferred(parameters = 0)
class LoginSmsVM(
    private val tracker: SignupTracker,
    private val interactor: SmsInteractor,
) : BaseViewModel() {

    val enableGetCode: MutableLiveData<Boolean> = MutableLiveData()
    val requestProgress: MutableLiveData<Boolean> = MutableLiveData()
    val showSmsCodeVerification: MutableLiveData<Event2<String>> = MutableLiveData()
    val snackError: MutableLiveData<Event2<Throwable>> = MutableLiveData()
    val snackSpanError: MutableLiveData<Event2<SpanContent>> = MutableLiveData()

    private var phone: String = ""

    /**
     * Tracks the error first, then routes it: ApiException posts its span content to
     * snackSpanError, and any other throwable goes as-is to snackError.
     */
    fun handleError(e: Throwable) {
        tracker.trackError()
        viewModelScope.launch {
            when (e) {
                is ApiException -> {
                    snackSpanError.postValue(Event2(e.spanContent()))
                }
                else -> {
                    snackError.postValue(Event2(e))
                }
            }
        }
    }

    /**
     * Only '+', parentheses, spaces and hyphens are removed, so "+375 (29) 123-45-67" becomes
     * "375291234567" (12 characters, enabling the button); any other character still counts toward
     * the length.
     */
    fun onPhoneChanged(phone: String) {
        // Keep only the digits of the formatted phone number
        this.phone = phone
            .replace("+", "")
            .replace("[)( -]".toRegex(), "")
        // Uses the value setter rather than postValue, so LiveData requires this to be called on
        // the main thread.
        enableGetCode.value = this.phone.length == PHONE_LENGTH
    }

    fun requestCode() {
        viewModelScope.launch {
            requestProgress.postValue(true)
            // Sends whatever phone is stored, whether or not enableGetCode is true.
            interactor.requestCode(phone).fold(
                { showSmsCodeVerification.postValue(Event2(it.codeToken)); requestProgress.postValue(false) },
                { handleError(it); requestProgress.postValue(false) },
            )
        }
    }

    companion object {
        private const val PHONE_LENGTH = 12
    }
}
