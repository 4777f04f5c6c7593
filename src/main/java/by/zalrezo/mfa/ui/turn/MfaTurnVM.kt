/*
 * Keeps the state for the MFA enable screen. It reads the verified phone from AccountInfo and
 * exposes a ViewState (loading, or the formatted phone) plus Resource events for the fragment.
 * turnOnMfa calls the repository: success emits the masked phone for the success screen, and
 * failure returns to Verified with an error. verifiedPhone is shared by these flows.
 * checkVerifiedPhone or onVerificationSuccess sets it, turnOnMfa reads it, and
 * onVerificationCancelled uses whether it is set to decide whether to close.
 */
package by.zalrezo.mfa.ui.turn

import app.account.AccountInfo
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.mfa.base.data.MfaStateRepository
import by.zalrezo.sharedmodels.entity.SpanContent
import app.util.ErrorMapper
import app.format2.PhoneFormatter
import kotlinx.coroutines.launch

class MfaTurnVM(
    private val mfaStateRepository: MfaStateRepository,
    private val accountInfo: AccountInfo
) : BaseViewModel() {

    sealed class ViewState {

        class Verified(val phone: String) : ViewState()
        object Loading : ViewState()
    }

    /**
     * Holds the unformatted number, which is formatted again on each use.
     */
    private lateinit var verifiedPhone: String

    val errorLiveData = MutableLiveData<Resource<Int>>()

    val labelLiveData = MutableLiveData<Resource<SpanContent>>()

    val stateLiveData = MutableLiveData<ViewState>()

    /**
     * Tells the fragment to start phone verification because the account has no phone.
     */
    val noPhoneEvent = MutableLiveData<Resource<Unit>>()

    val phoneLiveData = MutableLiveData<Resource<String>>()

    val finishEvent = MutableLiveData<Resource<Unit>>()

    fun init() {
        checkVerifiedPhone()
    }

    fun checkVerifiedPhone() {
        val phone = accountInfo.verifiedPhoneNumber
        // Null, empty and whitespace-only values such as " " all count as no phone.
        if (phone.isNullOrBlank()) {
            // postValue hands the value to the main thread later instead of setting it at once.
            noPhoneEvent.postValue(Resource(Unit))
        } else {
            verifiedPhone = phone
            stateLiveData.postValue(ViewState.Verified(PhoneFormatter.formatPhone(phone)))
        }
    }

    fun turnOnMfa() {
        scope.launch {
            // Loading is set before the suspending call, so the animator shows progress while the
            // request runs.
            stateLiveData.value = ViewState.Loading
            val state = mfaStateRepository.setMfa(true)
            when (state) {
                is MfaStateRepository.State.Data -> {
                    // Success moves on with the masked number and leaves the state Loading, as the
                    // activity swaps in the success screen; a server that reports MFA still off
                    // gives the general error.
                    if (state.isEnabled) {
                        phoneLiveData.value = Resource(PhoneFormatter.formatMaskedPhone(verifiedPhone))
                    } else {
                        errorLiveData.value = Resource(by.zalrezo.resources.R.string.error_general)
                        stateLiveData.value = ViewState.Verified(PhoneFormatter.formatPhone(verifiedPhone))
                    }
                }

                is MfaStateRepository.State.Error -> {
                    // The error is mapped to a general message string resource for the snackbar.
                    errorLiveData.value = Resource(ErrorMapper.toErrorInfo(state.error).generalInfoRes)
                    stateLiveData.value = ViewState.Verified(PhoneFormatter.formatPhone(verifiedPhone))
                }

                is MfaStateRepository.State.SpanError -> {
                    // Here the label comes with the exception, not from a string resource.
                    labelLiveData.value = Resource(state.exception.label)
                    stateLiveData.value = ViewState.Verified(PhoneFormatter.formatPhone(verifiedPhone))
                }
            }
        }
    }

    fun onVerificationCancelled() {
        scope.launch {
            // Unset means the user arrived with no phone and backed out of verification, so the
            // screen closes. When a phone is already set, cancelling leaves the current state on
            // screen.
            if (!this@MfaTurnVM::verifiedPhone.isInitialized) {
                finishEvent.value = Resource(Unit)
            }
        }
    }

    fun onVerificationSuccess() {
        scope.launch {
            // The phone is read again after verification succeeds. A null result ends the screen
            // through finishEvent.
            val verifiedPhone = accountInfo.verifiedPhoneNumber
            if (verifiedPhone != null) {
                this@MfaTurnVM.verifiedPhone = verifiedPhone
                // turnOnMfa starts its own coroutine from inside this one.
                turnOnMfa()
            } else {
                finishEvent.value = Resource(Unit)
            }
        }
    }
}
