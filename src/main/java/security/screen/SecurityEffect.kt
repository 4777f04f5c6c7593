/*
 * Lists the one-off results the security screen emits, mostly navigation: opening screens,
 * closing, showing the login, MFA or web view.
 */
package security.screen

import mvi.BasePaymentResult

sealed class SecurityEffect : BasePaymentResult() {

    data object OpenChangePasswordScreen : SecurityEffect()

    data object OpenSuccessDeleteScreen : SecurityEffect()

    data object OpenSessionsScreen : SecurityEffect()

    data object CloseScreen : SecurityEffect()

    /**
     * Opens the web view with the given link.
     */
    data class OpenWebView(val link: String) : SecurityEffect()

    data object OpenLoginScreen : SecurityEffect()

    data object CloseMfaDisableBottomSheet : SecurityEffect()

    data object OpenMfaScreen : SecurityEffect()
}
