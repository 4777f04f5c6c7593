/*
 * Runs a social-network sign-up screen. processAction routes each incoming SocialSignUpEvent to a
 * handler that either updates the screen state in mutableState or emits a one-shot SignUpEffect
 * through eventChannel. The notification opt-in flag and the unselected notification ids build up
 * in state through the checkbox and settings events. signUp later reads them and passes them to
 * the registration use case. During registration registerProgress is set, and it is cleared only
 * on the error paths.
 */
package by.zalrezo.auth.ui.socialnetworkntf

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import authanalytics.RegistrationShownEvent
import by.zalrezo.auth.ui.socialnetworkntf.data.RegisterWithSocialNetworkUseCase
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.re.auth.data.model.SocialNetwork
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.result.valueOrNull
import app.socialnetwork.mvi.SignUpEffect
import app.socialnetwork.mvi.SocialNetworkRegistrationScreenState
import app.socialnetwork.mvi.SocialSignUpEvent

class SocialNetworkRegistrationViewModel(
    private val registerUseCase: RegisterWithSocialNetworkUseCase,
    private val tracker: AnalyticsTracker,
) : BaseComposeViewModel<SocialNetworkRegistrationScreenState, SocialSignUpEvent, SignUpEffect>() {
    override val mutableState: MutableStateFlow<SocialNetworkRegistrationScreenState> =
        MutableStateFlow(SocialNetworkRegistrationScreenState())

    /**
     * Channel() with no capacity argument is a rendezvous channel, so each effect is handed to a
     * single receiver.
     */
    override val eventChannel: Channel<SignUpEffect> = Channel()

    override suspend fun processAction(action: SocialSignUpEvent) {
        when (action) {
            is SocialSignUpEvent.Init -> initialize()
            is SocialSignUpEvent.TriggerNTFCheckBox -> toggleNtfCheckbox(action.isChecked)
            is SocialSignUpEvent.SignUp -> signUp(action.token, action.privacyChecked, action.socialNetwork)
            is SocialSignUpEvent.NTFMoreInfo -> updateNotifications(action.ntfChecked, action.notificationUnselectedIds)
            // The privacy info event goes through onDismiss, which opens the privacy screen.
            SocialSignUpEvent.PrivacyMoreInfo -> onDismiss()
            is SocialSignUpEvent.UpdateNotificationsUnselectedIdsAndIsUnselectedAll -> updateDataForNotifications(
                action.unselectedIds,
                action.isUnselectedAll
            )

            SocialSignUpEvent.Finish -> onSkipClicked()
        }
    }

    private fun initialize() {
        viewModelScope.launch {
            tracker.track(RegistrationShownEvent())
        }
    }

    fun onSkipClicked() {
        sendEvent(SignUpEffect.Finish)
    }

    fun updateNotifications(ntfChecked: Boolean, notificationUnselectedIds: List<Long>) {
        sendEvent(SignUpEffect.OpenNotificationSettingsScreen(ntfChecked, notificationUnselectedIds))
    }

    fun onDismiss() {
        sendEvent(SignUpEffect.OpenPrivacyScreen)
    }

    fun signUp(token: String, privacyChecked: Boolean, socialNetwork: SocialNetwork) {
        viewModelScope.launch {
            updateState { copy(registerProgress = true) }
            // State is read after the progress update, so the latest checkbox and unselected-id
            // choices go to registration; privacyChecked comes from the action instead.
            val currentState = mutableState.value

            registerUseCase.registerWithSocialNetwork(
                token,
                currentState.ntfChecked,
                currentState.notificationUnselectedIds,
                socialNetwork,
                privacyChecked,
            ).apply {
                // A backend failure shows the label carried by that exception.
                if (exceptionOrNull() is ZalrezoBackendException) {
                    updateState { copy(registerProgress = false) }
                    sendEvent(
                        SignUpEffect.ShowError(
                            (exceptionOrNull() as ZalrezoBackendException).label,
                        )
                    )
                } else {
                    valueOrNull()
                        ?.let {
                            sendEvent(SignUpEffect.FinishWithSuccess)
                        }
                        ?: run {
                            // Any other failure, or a result with no value and no exception, is
                            // wrapped in a new ZalrezoBackendException. In the second case the
                            // cause is a NullPointerException, and the error uses the wrapper's
                            // label.
                            val ex = ZalrezoBackendException(cause = exceptionOrNull() ?: NullPointerException())
                            updateState { copy(registerProgress = false) }
                            sendEvent(
                                SignUpEffect.ShowError(
                                    ex.label,
                                )
                            )
                        }
                }
            }
        }
    }

    fun toggleNtfCheckbox(isChecked: Boolean) {
        viewModelScope.launch {
            updateState {
                // Changing the checkbox clears any earlier per-notification choices.
                copy(ntfChecked = isChecked, notificationUnselectedIds = emptyList())
            }
        }
    }

    fun updateDataForNotifications(unselectedIds: List<Long>, isUnselectedAll: Boolean) {
        viewModelScope.launch {
            // The ids are captured before the update, so the later check compares against the
            // previous selection.
            val oldValues = mutableState.value.notificationUnselectedIds
            updateState {
                copy(
                    ntfChecked = isUnselectedAll.not(),
                    notificationUnselectedIds = if (isUnselectedAll) emptyList() else unselectedIds
                )
            }
            // Ids are compared as sets, so order and duplicates are ignored. For example, old
            // [1,2] and new [2,1] give no popup, while [1] and [1,3] do. The comparison uses the
            // passed list even when the stored list was emptied.
            if (oldValues.toSet() != unselectedIds.toSet()) sendEvent(SignUpEffect.ShowEditSuccessPopup)
        }
    }
}
