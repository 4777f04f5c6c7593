/*
 * Holds the state for the MFA description screen as one LiveData. turnOnMfa posts Loading, asks
 * the repository to switch MFA on and maps the result to one of four states. An enabled, verified
 * account yields ShowPhone with the masked number; a plain failure yields Error and a backend
 * failure with formatted text yields SpanError.
 */
package by.zalrezo.mfa.ui.description

import androidx.lifecycle.MutableLiveData
import app.account.AccountInfo
import app.format2.PhoneFormatter
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.network.exceptions.BackendSpanException
import by.zalrezo.mfa.base.data.MfaStateRepository
import kotlinx.coroutines.launch

class MfaDescriptionVM(
    private val accountInfo: AccountInfo,
    private val mfaStateRepository: MfaStateRepository
) : BaseViewModel() {

    /**
     * Starts empty, so observers receive nothing until turnOnMfa runs.
     */
    val state = MutableLiveData<State>()

    sealed class State {
        object Loading: State()
        class Error(val error: Throwable?): State()
        class SpanError(val error: BackendSpanException): State()
        class ShowPhone(val phone: String): State()
    }

    fun turnOnMfa() {
        scope.launch {
            // Set before the request so the button spinner appears at once.
            state.value = State.Loading
            val result = mfaStateRepository.setMfa(true)
            when (result) {
                is MfaStateRepository.State.Data -> {
                    // A successful switch with no verified phone, or one the server reports as
                    // still off, is reported as an Error with a null cause. The UI then has no
                    // specific message to show.
                    if (result.isEnabled && accountInfo.isVerifiedPhone) {
                        // If isVerifiedPhone is true but the number is null, an empty string is
                        // passed to the formatter.
                        state.value = State.ShowPhone(PhoneFormatter.formatMaskedPhone(accountInfo.verifiedPhoneNumber ?: ""))
                    } else {
                        state.value = State.Error(null)
                    }
                }
                is MfaStateRepository.State.Error -> {
                    state.value = State.Error(result.error)
                }
                is MfaStateRepository.State.SpanError -> {
                    // Kept apart from Error so the fragment can render the label with clickable
                    // links.
                    state.value = State.SpanError(result.exception)
                }
            }
        }
    }
}
