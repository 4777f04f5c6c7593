/*
 * Holds the notification-consent screen state and turns screen actions into repository calls and
 * analytics events. onAction routes each action to a handler. Agree and Decline launch a coroutine
 * in viewModelScope. That coroutine tracks the click, sets progress while clearing success and
 * error, and calls updateNotifications with true or false. It then ends in success (agree),
 * declineMode (decline) or error. State changes only through update on mutableState, and the
 * screen observes the read-only state.
 */
package by.zalrezo.settings.notifications.ui.ntf

import analytics.AnalyticsTracker
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.settings.notifications.data.NotificationsSettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ntf.NtfAgreementAction
import ntf.NtfAgreementState
import ntfevents.AgreeClick
import ntfevents.DeclineClick
import ntfevents.InitScreen
import ntfevents.NotificationSettingsClick

class NtfAgreementViewModel(
    private val notificationsSettingsRepository: NotificationsSettingsRepository,
    private val tracker: AnalyticsTracker
) : BaseViewModel() {
    /**
     * Starts from a default NtfAgreementState; only this class writes to it, and state exposes it
     * read-only.
     */
    private val mutableState: MutableStateFlow<NtfAgreementState> =
        MutableStateFlow(NtfAgreementState())

    val state: StateFlow<NtfAgreementState> = mutableState.asStateFlow()

    /**
     * Replaces the whole state with defaults, so any leftover progress, error or declineMode from
     * an earlier visit is dropped.
     */
    private fun resetState() {
        tracker.track(InitScreen())
        mutableState.update { NtfAgreementState() }
    }

    fun agreeWithAllNotifications() {
        viewModelScope.launch {
            tracker.track(AgreeClick())
            // Resetting success here means a later success is a fresh change of that flag, so the
            // screen's effect keyed on success can fire again.
            mutableState.update { it.copy(progress = true, success = false, error = false) }

            val result = notificationsSettingsRepository.updateNotifications(true)
            // A ZalrezoBackendException failure goes straight to the error state; any other outcome
            // is checked for a non-null value below.
            if ((result.exceptionOrNull() as? ZalrezoBackendException) == null) {
                // Reaching the else branch means either a failure that is not a backend exception,
                // or a success whose value is null; both end in the error state.
                if (result.getOrNull() != null) {
                    mutableState.update { it.copy(progress = false, success = true) }
                } else {
                    ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException())

                    mutableState.update { it.copy(progress = false, error = true) }
                }
            } else {
                mutableState.update { it.copy(progress = false, error = true) }
            }
        }
    }

    fun decline() {
        viewModelScope.launch {
            tracker.track(DeclineClick())
            mutableState.update { it.copy(progress = true, success = false, error = false) }
            val result = notificationsSettingsRepository.updateNotifications(false)
            if ((result.exceptionOrNull() as? ZalrezoBackendException) == null) {
                if (result.getOrNull() != null) {
                    // Decline never sets success, so the screen does not close; it switches to the
                    // decline view instead.
                    mutableState.update { it.copy(progress = false, declineMode = true) }
                } else {
                    ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException())

                    mutableState.update { it.copy(progress = false, error = true) }
                }
            } else {
                mutableState.update { it.copy(progress = false, error = true) }
            }
        }
    }

    /**
     * Only error is cleared, so after Retry the screen shows whatever the other flags select:
     * after a failed decline, declineMode is still false, so the consent content reappears.
     */
    private fun clearStatus() {
        mutableState.update { it.copy(error = false) }
    }

    fun onAction(action: NtfAgreementAction) {
        when (action) {
            NtfAgreementAction.Agree -> {
                agreeWithAllNotifications()
            }

            NtfAgreementAction.Decline -> {
                decline()
            }

            NtfAgreementAction.Init -> {
                resetState()
            }

            NtfAgreementAction.Retry -> {
                clearStatus()
            }

            NtfAgreementAction.NotificationSettings -> {
                // Records the settings click only; the state is left unchanged.
                sendBackEvent()
            }
            else -> {}// nop
        }
    }

    fun sendBackEvent() {
        tracker.track(NotificationSettingsClick())
    }
}
