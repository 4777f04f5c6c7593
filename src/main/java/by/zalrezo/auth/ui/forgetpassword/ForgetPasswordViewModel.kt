/*
 * Drives the forgotten-password screen. Intents arrive through processAction. A reset-link request
 * sets isLoading, calls the use case and reports the outcome as a one-off event on the channel.
 * Success also records an analytics event. Failures send the label of a ZalrezoBackendException.
 */
package by.zalrezo.auth.ui.forgetpassword

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import by.zalrezo.auth.ui.forgetpassword.data.ForgetPasswordUseCase
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import contract.ForgetPasswordEvent
import contract.ForgetPasswordIntent
import contract.ForgetPasswordUiState
import events.ConditionModelBase
import events.ResetPasswordSuccessModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.result.valueOrNull

internal class ForgetPasswordViewModel(
    private val forgetPasswordUseCase: ForgetPasswordUseCase,
    private val tracker: AnalyticsTracker
) : BaseComposeViewModel<ForgetPasswordUiState, ForgetPasswordIntent, ForgetPasswordEvent>() {

    override val mutableState = MutableStateFlow(ForgetPasswordUiState())

    /**
     * With the default capacity and DROP_OLDEST, the channel keeps only the newest unread event,
     * so sending never suspends and an unread event is replaced.
     */
    override val eventChannel = Channel<ForgetPasswordEvent>(
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun requestResetPasswordLink(email: String) {
        viewModelScope.launch {
            updateState { copy(isLoading = true) }
            val result = forgetPasswordUseCase.requestResetPasswordLink(email)
            // Any failure that is not a ZalrezoBackendException is treated as no exception here and
            // falls through to the null-data branch.
            val exception = result.exceptionOrNull() as? ZalrezoBackendException

            if (exception == null) {
                val data = result.valueOrNull()
                if (data != null) {
                    tracker.track(ResetPasswordSuccessModel())
                    // Only the failure branches clear isLoading; on success it stays true while
                    // the success event is sent.
                    sendEvent(ForgetPasswordEvent.SuccessRequestResetPassword(email))
                } else {
                    // Wraps the original failure, or a NullPointerException when the call
                    // succeeded with null data, so an error label can still be sent.
                    val backendException = ZalrezoBackendException(
                        cause = result.exceptionOrNull() ?: NullPointerException(),
                    )
                    updateState { copy(isLoading = false) }
                    sendEvent(ForgetPasswordEvent.SendError(backendException.label))
                }
            } else {
                updateState { copy(isLoading = false) }
                sendEvent(ForgetPasswordEvent.SendError(exception.label))
            }
        }
    }

    override suspend fun processAction(action: ForgetPasswordIntent) {
        when (action) {
            is ForgetPasswordIntent.RequestResetPasswordLink -> requestResetPasswordLink(email = action.email)
            // The eye toggle only records an analytics event and does not change the state.
            ForgetPasswordIntent.OnEyeCLick -> tracker.track(ConditionModelBase())
        }
    }
}
