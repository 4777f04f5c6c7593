/*
 * Drives the password success screen. The Init action picks content for the given type, and each
 * button action becomes a navigation event. processAction sends each SuccessScreenAction to a
 * handler. showScreenForType tracks an analytics event and then replaces the state with texts read
 * through the string provider. The click handlers push NavigationAction values into the event
 * channel. Until Init arrives, the state is the default-constructed SuccessScreenState.
 */
package by.zalrezo.auth.ui.successscreen

import analytics.AnalyticsTracker
import app.auth.analytics.ChangePasswordSuccessEvent
import app.auth.analytics.ResetPasswordSuccessEvent
import app.successscreen.NavigationAction
import app.successscreen.SuccessScreenAction
import app.successscreen.SuccessScreenState
import by.zalrezo.auth.ui.successscreen.model.SuccessScreenType
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel
import by.zalrezo.resources.R
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import app.resources.StringProvider

class SuccessScreenViewModel(
    private val tracker: AnalyticsTracker,
    private val resourcesProvider: StringProvider
) : BaseComposeViewModel<SuccessScreenState, SuccessScreenAction, NavigationAction>() {

    /**
     * With the default capacity and DROP_OLDEST, the channel holds at most one pending navigation
     * event. A newer event replaces an unread one rather than suspending the sender.
     */
    override val eventChannel = Channel<NavigationAction>(
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val mutableState: MutableStateFlow<SuccessScreenState> = MutableStateFlow(
        SuccessScreenState()
    )

    /**
     * The when is exhaustive over the action types shown, so each action maps to exactly one
     * handler.
     */
    override suspend fun processAction(action: SuccessScreenAction) {
        when (action) {
            is SuccessScreenAction.Init -> showScreenForType(action.successScreenType)
            is SuccessScreenAction.SuccessButtonClick -> onGoBack()
            is SuccessScreenAction.CancelButtonClick -> onClose()
            is SuccessScreenAction.ToolbarButtonClick -> onNavigateBack()
        }
    }

    /**
     * Each branch logs its own success event before building the state, so a repeated Init for the
     * same type logs again.
     */
    fun showScreenForType(successScreenType: SuccessScreenType) {
        val newState = when (successScreenType) {
            SuccessScreenType.CHANGE_PASSWORD -> {
                tracker.track(ChangePasswordSuccessEvent())
                SuccessScreenState(
                    loading = false,
                    toolbar = resourcesProvider.getString(R.string.signup_change_password_success_settings_title),
                    title = resourcesProvider.getString(R.string.signup_change_password_success_settings),
                    successButtonText = resourcesProvider.getString(R.string.signup_change_password_login),
                    closeButtonText = resourcesProvider.getString(R.string.signup_change_password_success_go_back)
                )
            }

            // Reuses the change-password title and success-button strings, but leaves the toolbar
            // and close-button text null.
            SuccessScreenType.RESET_PASSWORD -> {
                tracker.track(ResetPasswordSuccessEvent())
                SuccessScreenState(
                    loading = false,
                    toolbar = null,
                    title = resourcesProvider.getString(R.string.signup_change_password_success_settings),
                    successButtonText = resourcesProvider.getString(R.string.signup_change_password_login),
                    closeButtonText = null
                )
            }
        }
        // The state is replaced whole rather than merged, so no field from an earlier state
        // survives.
        updateState { newState }
    }

    /**
     * The toolbar button and the cancel button (onClose) both lead to the listing screen. Only the
     * success button leads to the login screen.
     */
    fun onNavigateBack() {
        sendEvent(NavigationAction.OpenListingScreen)
    }

    fun onClose() {
        sendEvent(NavigationAction.OpenListingScreen)
    }

    private fun onGoBack() {
        sendEvent(NavigationAction.OpenLoginScreen)
    }
}
