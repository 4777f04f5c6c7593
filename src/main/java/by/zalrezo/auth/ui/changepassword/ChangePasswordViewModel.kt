/*
 * Drives the change-password screen as a state-and-effect ViewModel. Actions arrive through
 * processAction: Init records the optional activation code in screen state and logs an analytics
 * event, and ResetPassword runs the use case in viewModelScope. Results go out two ways: the
 * sendLoading flag in the state flow, and one-shot effects for success navigation or an error
 * label through the effect channel. Init has to come before ResetPassword, because the reset reads
 * the activation code from state.
 */
package by.zalrezo.auth.ui.changepassword

import analytics.AnalyticsTracker
import events.PasswordChangeWithCodeEvent
import events.PasswordChangeWithoutCodeEvent
import app.result.valueOrNull
import androidx.lifecycle.viewModelScope
import by.zalrezo.auth.ui.changepassword.data.ChangePasswordUseCase
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import password.change.ChangePasswordScreenState
import password.change.PasswordAction
import password.change.PasswordScreenEffect

class ChangePasswordViewModel(
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val tracker: AnalyticsTracker
) : BaseComposeViewModel<
    ChangePasswordScreenState, PasswordAction, PasswordScreenEffect
    >() {

    private val screenState = MutableStateFlow(ChangePasswordScreenState())
    override val mutableState: MutableStateFlow<ChangePasswordScreenState> get() = screenState

    // With the default rendezvous capacity and DROP_OLDEST, the channel keeps a single buffered
    // slot, so sending never suspends and an unread effect is replaced by a newer one.
    private val effectChannel = Channel<PasswordScreenEffect>(onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val eventChannel: Channel<PasswordScreenEffect> get() = effectChannel
    override suspend fun processAction(action: PasswordAction) {
        when (action) {
            is PasswordAction.ResetPassword -> changePassword(
                action.oldPassword,
                action.newPassword,
                action.replyNewPassword
            )
            is PasswordAction.Init -> {
                initialize(action.activationCode)
            }
        }
    }

    private fun initialize(activationCode: String?) {
        updateState {
            copy(
                activationCode = activationCode
            )
        }

        if (activationCode != null) {
            tracker.track(
                PasswordChangeWithCodeEvent()
            )
        } else {
            tracker.track(
                PasswordChangeWithoutCodeEvent()
            )
        }
    }

    fun changePassword(
        oldPassword: String,
        newPassword: String,
        replyNewPassword: String
    ) {
        viewModelScope.launch {
            updateState { copy(sendLoading = true) }
            // The state is read after the loading update, so the code is whatever Init stored; if
            // Init never ran, it is null and the reset goes through without a code.
            val state = mutableState.value
            val activationCode = state.activationCode
            val result = changePasswordUseCase.resetPassword(
                activationCode,
                oldPassword,
                newPassword,
                replyNewPassword
            )
            // Only backend exceptions take the direct error path at the bottom; any other
            // exception, or a result with no value, falls into the wrapping branch.
            val backendException = result.exceptionOrNull() as? ZalrezoBackendException
            if (backendException == null) {
                val value = result.valueOrNull()
                if (value != null) {
                    // The flag tells the success screen whether an activation code was used; for
                    // example, Init(null) followed by a successful reset sends false.
                    sendEvent(
                        PasswordScreenEffect.OpenSuccessPasswordScreen(
                            activationCode != null
                        )
                    )
                } else {
                    // Any other failure is reported as a backend error
                    ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException()).apply {
                        // When the result holds neither a value nor an exception, a
                        // NullPointerException becomes the cause, so the wrapper still yields a
                        // label to show.
                        updateState {
                            copy(sendLoading = false)
                        }

                        sendEvent(
                            PasswordScreenEffect.ShowError(label)
                        )
                    }
                }
            } else {
                updateState {
                    copy(sendLoading = false)
                }

                sendEvent(
                    PasswordScreenEffect.ShowError(backendException.label)
                )
            }
        }
    }
}
