/*
 * UI state of the verification screen; the defaults describe a fresh screen that expects a 4-digit
 * code, with resend enabled, the timer shown and no error.
 */
package verification.ui

import by.zalrezo.sharedmodels.entity.SpanContent
import mvi.ViewState

data class SmsVerificationScreenState(
	val verificationProgress: Boolean = false,
	val token: String = "",
	val phone: String = "",
	val phoneFormatted: String = "",
	val resendCodeEnabled: Boolean = true,
	val resendCodeProgress: Boolean = false,
	val showTimer: Boolean = true,
	val timerFormatted: String = "",
	val error: SpanContent? = null,
	val requiredCodeDigits: Int = 4,
	val codeAlreadyResent: Boolean = false,
	val source: String? = null,
) : ViewState()
