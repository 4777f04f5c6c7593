package contract

import by.zalrezo.sharedmodels.entity.SpanContent
import mvi.BasePaymentResult

/**
 * One-off results of the reset link request.
 */
sealed class ForgetPasswordEvent : BasePaymentResult() {

    /** The link was sent to email; the confirmation screen is shown next. */
    data class SuccessRequestResetPassword(val email: String) : ForgetPasswordEvent()

    /** The request failed; a null label falls back to the general error text. */
    data class SendError(val label: SpanContent?) : ForgetPasswordEvent()
}
