package by.zalrezo.settings.ui.email.verification.compose.data

/**
 * LaunchVerification carries the token from the link (null when the link had none); Done closes the
 * screen.
 */
sealed class EmailChangeVerificationScreenAction {
    data class LaunchVerification(val token: String?) : EmailChangeVerificationScreenAction()
    data object Done : EmailChangeVerificationScreenAction()
}
