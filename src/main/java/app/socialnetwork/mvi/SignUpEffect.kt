/*
 * One-off effects the sign-up screen reacts to: closing it, opening the privacy or
 * notification-settings screens with the current notification choices, showing an optional error,
 * or an edit-success popup.
 */
package app.socialnetwork.mvi

import by.zalrezo.sharedmodels.entity.SpanContent
import mvi.BasePaymentResult

sealed class SignUpEffect : BasePaymentResult() {

    data object Finish : SignUpEffect()

    data object FinishWithSuccess : SignUpEffect()

    data object OpenPrivacyScreen : SignUpEffect()

    data class OpenNotificationSettingsScreen(
        val ntfChecked: Boolean,
        val notificationUnselectedIds: List<Long>
    ) : SignUpEffect()

    data class ShowError(val error: SpanContent?) : SignUpEffect()

    data object ShowEditSuccessPopup : SignUpEffect()
}
