/*
 * Possible outcomes of a verification step; resend success carries a token and both
 * error-with-message cases carry display content.
 */
package verification

import by.zalrezo.sharedmodels.entity.SpanContent

sealed class VerificationResult {

    data object VerificationSuccess : VerificationResult()

    data class ResendCodeSuccess(val token: String): VerificationResult()

    data class ErrorWithMessage(val errorMessage: SpanContent) : VerificationResult()

    data class ErrorWithMessageOutOfLimit(val errorMessage: SpanContent) : VerificationResult()

    data object GeneralError : VerificationResult()
}
