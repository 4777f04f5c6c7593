/*
 * Maps a ZalrezoBackendException to a VerificationResult using its code and its label.
 */
package error.mapping

import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.sharedmodels.entity.SpanContent
import verification.VerificationResult

class BackendExceptionMapper {
    fun mapException(exception: ZalrezoBackendException): VerificationResult = with(exception) {
        val spanContent: SpanContent? = label
        // The AUT5001 check must run first, because that code with a label would otherwise match
        // the ErrorWithMessage branch. Without a label, any code falls through to GeneralError.
        if (code == "AUT5001" && spanContent != null) {
            VerificationResult.ErrorWithMessageOutOfLimit(spanContent)
        } else if (code != null && spanContent != null) {
            VerificationResult.ErrorWithMessage(spanContent)
        } else
            VerificationResult.GeneralError
    }
}
