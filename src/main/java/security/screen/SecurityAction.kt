/*
 * Defines every input the security screen's MVI layer accepts: lifecycle start, clicks, completed
 * flows and tracking requests. Being sealed, a `when` over these actions can be exhaustive without
 * an else branch.
 */
package security.screen

import mvi.ViewAction
import sessionevents.SessionEvent

sealed class SecurityAction : ViewAction() {
    /**
     * Records whether the screen was opened from a deeplink.
     */
    data class Init(val fromDeeplink: Boolean) : SecurityAction()

    data object ExpandSessionsClick : SecurityAction()

    data object FinishSessions : SecurityAction()

    data object ClearDeleteProfileError : SecurityAction()

    data object BackButtonClicked : SecurityAction()

    data object ChangePasswordClicked : SecurityAction()

    data object MfaEnableClicked : SecurityAction()

    data object MfaDisableClicked : SecurityAction()

    data object MfaAboutClicked : SecurityAction()

    data object DeleteProfileAboutClicked : SecurityAction()

    /**
     * Carries the password entered for deleting the profile.
     */
    data class DeleteProfileClicked(val password: String) : SecurityAction()

    data object OnMfaEnabled : SecurityAction()

    /**
     * Wraps a SessionEvent so that tracking travels the same action path as user input.
     */
    data class TrackEvent(val event: SessionEvent) : SecurityAction()
}
