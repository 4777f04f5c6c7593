/*
 * Holds the verification screen's state and runs the email verification request. The only action
 * acted on is LaunchVerification, which starts a coroutine that records a screen-shown event and
 * then either calls EmailChangeApi or stores an error for a missing token. Results are written
 * into a private MutableStateFlow, which the activity sees read-only as uiState. Each
 * LaunchVerification starts another request.
 */
package by.zalrezo.settings.ui.email.verification

import analytics.AnalyticsTracker

import app.result.valueOrNull
import app.settings.analytics.ScreenShown

import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.settings.backend.EmailChangeApi
import by.zalrezo.settings.ui.email.verification.compose.data.EmailChangeState
import by.zalrezo.settings.ui.email.verification.compose.data.EmailChangeVerificationScreenAction

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EmailChangeVerificationViewModel(
    private val emailChangeApi: EmailChangeApi,
    private val tracker: AnalyticsTracker,
) : BaseViewModel() {

    /**
     * The single source of screen state; it starts from EmailChangeState defaults and changes only
     * through update calls in this class.
     */
    private val state = MutableStateFlow(EmailChangeState())
    val uiState = state.asStateFlow()

    fun handleAction(action: EmailChangeVerificationScreenAction) {
        // Every other action type is ignored here.
        if (action is EmailChangeVerificationScreenAction.LaunchVerification) {
            init(action.token)
        }
    }

    private fun init(token: String?) {
        // viewModelScope is cancelled when the view model is cleared, which also stops a request
        // that is still running.
        viewModelScope.launch {
            tracker.track(ScreenShown())

            if (token != null) {
                verifyEmail(token)
            } else {
                // A missing token is shown as a default backend exception and no network call is
                // made.
                state.update { it.copy(error = ZalrezoBackendException()) }
            }
        }
    }

    private suspend fun verifyEmail(token: String) {
        // The result can hold a value, an exception or neither, and the branches below handle each
        // case.
        val result = emailChangeApi.verifyEmail(token)
        // Only backend errors are reported as they are; any other failure is wrapped below.
        val exception = result.exceptionOrNull() as? ZalrezoBackendException

        // For example, a failure with an IOException gives null here and goes to the first branch;
        // a ZalrezoBackendException goes to the second.
        when (exception) {
            null -> {
                val data = result.valueOrNull()

                if (data != null) {
                    // On success the token is kept in the state next to the email the backend
                    // returned.
                    state.update {
                        it.copy(
                            isLoading = false,
                            token = token,
                            email = data.email,
                        )
                    }
                } else {
                    // This catches both a non-backend failure and a success with no data; either
                    // is wrapped as a ZalrezoBackendException, using NullPointerException as the
                    // cause when no exception exists.
                    val e = ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException())

                    state.update {
                        it.copy(
                            isLoading = false,
                            error = e,
                        )
                    }
                }
            }
            is ZalrezoBackendException -> {
                // The backend exception is stored as it is, so the screen can show its details.
                state.update {
                    it.copy(
                        isLoading = false,
                        error = exception,
                    )
                }
            }
        }
    }
}
