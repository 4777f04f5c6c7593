package contract

import mvi.ViewAction

/**
 * What the password recovery screen asks of its view model.
 */
sealed class ForgetPasswordIntent : ViewAction() {

    /** Sends the reset link to the email the user entered. */
    data class RequestResetPasswordLink(val email: String) : ForgetPasswordIntent()

    /** Only tracked for analytics. */
    data object OnEyeCLick : ForgetPasswordIntent()
}
