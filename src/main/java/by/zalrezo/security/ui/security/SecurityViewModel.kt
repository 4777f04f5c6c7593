/*
 * Turns SecurityAction values from processAction into screen-state changes via updateState and
 * one-off SecurityEffect events via sendEvent, both helpers inherited from BaseComposeViewModel.
 * Init loads the session list and MFA status at the same time. Finishing sessions, deleting the
 * profile and disabling MFA each raise actionLoading while they run and put any backend exception
 * into the state. Analytics events go through tracker alongside most user actions.
 */
package by.zalrezo.security.ui.security

import security.analytics.SecurityAnalyticsReporter
import androidx.lifecycle.viewModelScope
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel
import by.zalrezo.security.data.SecurityFinishSessionsUseCase
import by.zalrezo.security.ui.security.data.SecurityDeleteProfileUseCase
import by.zalrezo.security.ui.security.data.SecurityDisableMfaUseCase
import by.zalrezo.security.ui.security.data.SecurityGetLimitedSessionsUseCase
import by.zalrezo.security.ui.security.data.SecurityMfaEnabledUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.result.toBackendException
import security.screen.SecurityAction
import security.screen.SecurityEffect
import security.screen.SecurityScreenState
import sessionevents.SessionEvent

internal class SecurityViewModel(
    private val finishSessionsUseCase: SecurityFinishSessionsUseCase,
    private val getSessionsUseCase: SecurityGetLimitedSessionsUseCase,
    private val disableMfaUseCase: SecurityDisableMfaUseCase,
    private val deleteProfileUseCase: SecurityDeleteProfileUseCase,
    private val mfaEnabledUseCase: SecurityMfaEnabledUseCase,
    private val tracker: SecurityAnalyticsReporter,
) : BaseComposeViewModel<SecurityScreenState, SecurityAction, SecurityEffect>() {

    /**
     * Built with the default rendezvous capacity, so an effect is handed over only when a receiver
     * takes it.
     */
    override val eventChannel = Channel<SecurityEffect>()
    override val mutableState = MutableStateFlow(SecurityScreenState())

    /**
     * Resets only passwordError, so a general error or loading flag set elsewhere stays as it is.
     */
    private fun clearState() = updateState { copy(passwordError = null) }

    private fun navigateBack() {
        sendEvent(SecurityEffect.CloseScreen)
    }

    /**
     * Launched in viewModelScope instead of suspending, so processAction returns at once and the
     * load is cancelled when the view model is cleared.
     */
    private fun init(fromDeeplink: Boolean) = viewModelScope.launch {
        tarckInitEvent(fromDeeplink)
        updateState { copy(screenLoading = true) }
        // Both calls start before either is awaited, so they run concurrently and the total wait
        // is that of the slower one.
        val sessionsDeferred = async { getSessionsUseCase() }
        val mfaDeferred = async { mfaEnabledUseCase() }

        val sessionsRes = sessionsDeferred.await()
        val mfaRes = mfaDeferred.await()

        // A sessions failure wins: if both calls fail, only the sessions exception reaches the
        // state.
        val exception = sessionsRes.toBackendException() ?: mfaRes.toBackendException()
        if (exception != null) {
            updateState { copy(screenLoading = false, error = exception) }
        } else {
            // Reached only when neither result yields a backend exception, so getOrThrow is
            // expected to return the values here.
            updateState {
                copy(
                    screenLoading = false,
                    mfaEnabled = mfaRes.getOrThrow(),
                    shortBrareNia = sessionsRes.getOrThrow(),
                )
            }
        }
    }

    private suspend fun finishAllSessions() {
        // Runs inside the caller's coroutine, so processAction suspends until the call finishes.
        updateState { copy(actionLoading = true) }
        tracker.trackSecurityEvent(SessionEvent.CloseSessionsOkClick)
        val exception = finishSessionsUseCase().toBackendException()
        if (exception != null) {
            updateState { copy(error = exception) }
        } else {
            // The effect is sent only on success, and actionLoading is cleared on both paths
            // below.
            sendEvent(SecurityEffect.OpenLoginScreen)
        }
        updateState { copy(actionLoading = false) }
    }

    private fun openHelpCenter() {
        sendEvent(SecurityEffect.OpenWebView("https://helpcenter.example/knowledge_base/item/274966"))
    }

    private fun openSafetyTips() {
        sendEvent(SecurityEffect.OpenWebView("https://safety.example/sellers"))
    }

    private fun openSupport() {
        tracker.trackSecurityEvent(SessionEvent.ChangePasswordClick)
        sendEvent(SecurityEffect.OpenChangePasswordScreen)
    }

    private suspend fun deleteProfile(password: String) {
        updateState { copy(actionLoading = true) }
        tracker.trackSecurityEvent(SessionEvent.DialogEvent.DismissEvent.YesClick)

        // On failure the ErrorView event is tracked, and the exception is routed to one of two
        // state fields depending on its label.
        deleteProfileUseCase(password).toBackendException()?.let { exception ->
            tracker.trackSecurityEvent(SessionEvent.DialogEvent.ErrorView)
            // An error with a label is shown under the password field
            if (exception.label == null) {
                updateState { copy(error = exception) }
            } else {
                updateState { copy(passwordError = exception.label) }
            }
            // Returning here skips the success tracking and the navigation below, while still
            // clearing actionLoading.
            return updateState { copy(actionLoading = false) }
        }

        tracker.trackSecurityEvent(SessionEvent.DialogEvent.SuccessView)
        sendEvent(SecurityEffect.OpenSuccessDeleteScreen)
        updateState { copy(actionLoading = false) }
    }

    private suspend fun disableMfa() {
        updateState { copy(actionLoading = true) }

        val result = disableMfaUseCase()
        val exception = result.toBackendException()
        if (exception != null) {
            updateState { copy(error = exception) }
        } else {
            // The flag takes the value the use case returned rather than being forced to false,
            // and the bottom sheet closes only on success.
            setMfaEnabled(result.getOrThrow())
            sendEvent(SecurityEffect.CloseMfaDisableBottomSheet)
        }

        updateState { copy(actionLoading = false) }
    }

    private fun closeScreen() {
        sendEvent(SecurityEffect.OpenSessionsScreen)
    }

    /**
     * Picks ScreenFromActionView for deeplink opens and ScreenView otherwise, then sends it to
     * tracker.
     */
    private fun tarckInitEvent(fromDeeplink: Boolean) {
        val event = if (fromDeeplink) {
            SessionEvent.ScreenFromActionView
        } else {
            SessionEvent.ScreenView
        }
        tracker.trackSecurityEvent(event)
    }

    /**
     * Each action maps to exactly one handler. Init starts its own coroutine, while deleteProfile,
     * disableMfa and finishAllSessions suspend this call until their backend work ends.
     */
    override suspend fun processAction(action: SecurityAction) {
        when (action) {
            is SecurityAction.BackButtonClicked -> navigateBack()

            is SecurityAction.Init -> init(action.fromDeeplink)
            SecurityAction.ExpandSessionsClick -> closeScreen()
            SecurityAction.ChangePasswordClicked -> openSupport()
            SecurityAction.DeleteProfileAboutClicked -> openHelpCenter()
            is SecurityAction.DeleteProfileClicked -> deleteProfile(action.password)
            SecurityAction.ClearDeleteProfileError -> clearState()
            SecurityAction.MfaAboutClicked -> openSafetyTips()
            SecurityAction.MfaEnableClicked -> openChangePassword()
            // Sets the flag locally without any backend call. The same helper applies the result
            // of disableMfa.
            SecurityAction.OnMfaEnabled -> setMfaEnabled(true)
            SecurityAction.MfaDisableClicked -> disableMfa()
            SecurityAction.FinishSessions -> finishAllSessions()
            is SecurityAction.TrackEvent -> tracker.trackSecurityEvent(action.event)
        }
    }

    private fun openChangePassword() {
        tracker.trackSecurityEvent(SessionEvent.ToggleEvent.EnableClick)
        sendEvent(SecurityEffect.OpenMfaScreen)
    }

    private fun setMfaEnabled(enabled: Boolean) {
        updateState { copy(mfaEnabled = enabled) }
    }
}
