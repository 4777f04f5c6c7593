/*
 * Drives a phone verification screen and publishes every outcome through LiveData fields that the
 * view observes. sendCode cleans up the typed number and checks it locally, then fetches a captcha
 * token and hands the number and token to validatePhone. validatePhone posts Progress, then either
 * emits the code token followed by Data, or routes the failure to one of the error fields.
 * checkPhone only updates phoneValid, and the tracking methods launch analytics events in the same
 * scope.
 */
package by.zalrezo.phoneverification.ui.phone

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.phoneverification.backend.entities.VerificationResponse
import by.zalrezo.phoneverification.data.PhoneVerificationError
import by.zalrezo.phoneverification.data.PhoneVerificationRepository
import by.zalrezo.sharedmodels.entity.SpanContent
import app.util.ErrorMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tracking.ErrorClickEvent
import tracking.ErrorViewedEvent
import phoneverification.tracking.FeedbackTracker
import app.validation4.PhoneValidator

class PhoneValidationVM(
    private val verificationRepository: PhoneVerificationRepository,
    private val phoneValidator: PhoneValidator,
    private val tracker: FeedbackTracker,
    private val newTracker: AnalyticsTracker,
) : BaseViewModel() {

    val validationState = MutableLiveData<ValidationState>()
    val phoneValid = MutableLiveData<Boolean>()
    /**
     * Carries a general message resource from ErrorMapper, set both when the captcha fetch fails
     * and when a backend failure lacks a code or label.
     */
    val errorCodeEvent = MutableLiveData<Resource<Int>>()
    val errorLabelEvent = MutableLiveData<Resource<SpanContent>>()
    val phoneFormatErrorEvent = MutableLiveData<Resource<Int>>()
    val errorMessageEvent = MutableLiveData<Resource<SpanContent>>()
    val codeTokenEvent = MutableLiveData<Resource<String>>()

    fun sendCode(phoneNum: String) {
        val phone = formatPhone(phoneNum)
        // validate returns null for an acceptable number, otherwise an object whose res is the
        // message resource.
        val phoneFormatError = phoneValidator.validate(phone)?.res
        // The early return means a badly formatted number never triggers a captcha request.
        if (phoneFormatError != null) {
            phoneFormatErrorEvent.setValue(Resource(phoneFormatError))
            return
        }

        scope.launch {
            verificationRepository.getCaptchaToken().fold(
                onSuccess = {
                    validatePhone(it, phone)
                },
                onFailure = {
                    errorCodeEvent.setValue(Resource(ErrorMapper.toErrorInfo(it).generalInfoRes))
                }
            )
        }
    }

    fun trackErrorClickEvent(): Job = scope.launch {
        newTracker.track(ErrorClickEvent())
    }

    fun trackErrorViewedEvent(header: String, text: String): Job = scope.launch {
        newTracker.track(ErrorViewedEvent(header, text))
    }

    fun checkPhone(phoneNum: String) {
        val phone = formatPhone(phoneNum)
        // Uses the same formatting and null-means-valid rule as sendCode, so phoneValid agrees
        // with what sendCode would accept.
        phoneValid.value = phoneValidator.validate(phone) == null
    }

    private fun validatePhone(captchaToken: String, phoneNum: String) {
        scope.launch {
            validationState.value = ValidationState.Progress
            val result = verificationRepository.validatePhoneNum(phoneNum, captchaToken)
            // Non-backend failures and empty responses are wrapped so they share the backend error handling
            val exception = result.exceptionOrNull() as? ZalrezoBackendException ?: run {
                val response: VerificationResponse? = result.getOrNull()
                // A success carrying no response falls through, and the failure is wrapped with a
                // NullPointerException as its cause.
                if (response != null) {
                    codeTokenEvent.setValue(Resource(response.codeToken))
                    validationState.value = ValidationState.Data
                    return@launch
                }
                ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException())
            }
            val code = exception.code
            val label = exception.label
            // Only failures with both a code and a label are tracked and shown as labels; every
            // other failure gets a mapped general message.
            if (label != null && code != null) {
                tracker.track(code)

                // valueOf throws for codes missing from the enum, and runCatching turns that into
                // null, so unknown codes show the label unchanged.
                when (runCatching { PhoneVerificationError.valueOf(code) }.getOrNull()) {
                    PhoneVerificationError.AUT5003 -> {
                        // For this code, the exception message replaces the label text when it is
                        // present.
                        errorMessageEvent.setValue(Resource(label.copy(text = exception.message ?: label.text)))
                    }
                    else -> errorLabelEvent.setValue(Resource(label))
                }
            } else {
                errorCodeEvent.setValue(Resource(ErrorMapper.toErrorInfo(exception.cause).generalInfoRes))
            }
        }
    }

    /**
     * Removes plus signs, parentheses, spaces and hyphens, so "+1 (23) 45-6" becomes "123456".
     */
    fun formatPhone(phoneNum: String) = phoneNum
        .replace("+", "")
        .replace("[)( -]".toRegex(), "")

    /**
     * Progress is set when the request starts, and Data only after a code token arrives.
     */
    sealed class ValidationState {
        data object Progress : ValidationState()
        data object Data : ValidationState()
    }
}
