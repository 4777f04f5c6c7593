/*
 * Immutable view state for the email-code activation screen; its defaults describe an idle screen
 * with resend enabled, no error of any kind and six code digits.
 */
package app.activation

import mvi.ViewState
import by.zalrezo.core.network.exceptions.ZalrezoNetworkException
import by.zalrezo.sharedmodels.entity.SpanContent

data class ActivationRequestEmailCodeScreenState(
    val verificationProgress: Boolean = false,
    val email: String = "",
    val token: String = "",
    val resendCodeEnabled: Boolean = true,
    val resendCodeProgress: Boolean = false,
    val timerFormatted: String = "",
    val error: SpanContent? = null,
    val internetError: ZalrezoNetworkException? = null,
    val newScreenError: ActivationRequestEmailCodeError? = null,
    // Number of digits in confirmation code
    val requiredCodeDigits: Int = 6
) : ViewState()
