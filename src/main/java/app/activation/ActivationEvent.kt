/*
 * Sealed set of activation screen actions, each a ViewAction; Init supplies the email and token,
 * ValidateCode the entered code and OpenLink a URL.
 */
package app.activation

import mvi.ViewAction

sealed class ActivationEvent : ViewAction() {
    data object RequestPermissions : ActivationEvent()
    data object RequestCode : ActivationEvent()
    data object OpenPhoneVerificationScreen : ActivationEvent()
    data object BackClick : ActivationEvent()
    data class Init(val email: String, val token: String) : ActivationEvent()
    data class ValidateCode(val code: String) : ActivationEvent()
    data class OpenLink(val url: String) : ActivationEvent()
    data object OnOpenListingClick : ActivationEvent()
}
