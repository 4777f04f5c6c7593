/*
 * Turns backend span errors into span results after reporting known codes to a tracker; any other
 * throwable is wrapped unchanged.
 */
package errors

import app.analytics14.VerificationListener
import by.zalrezo.core.network.exceptions.BackendSpanException

class BackendErrorMapper(private val tracker: VerificationListener) : ErrorMapper {

    override fun map(e: Throwable): ErrorMapper.ErrorResult = when (e) {
        is BackendSpanException -> {
            // Runs for every span error before mapping; unlisted codes report nothing.
            trackErrorCode(e.code)

            // Only AUT4002 is retryable; AUT4003 and AUT4004 are tracked but become plain span
            // errors.
            if (e.code == "AUT4002") ErrorMapper.ErrorResult.RetryableSpanError(e.label)
            else ErrorMapper.ErrorResult.SpanError(e.label)
        }

        else -> {
            ErrorMapper.ErrorResult.ThrowableError(e)
        }
    }

    private fun trackErrorCode(code: String) {
        when(code){
            "AUT4002" -> tracker.onWrongCodePageViewed()
            "AUT4003" -> tracker.onTryLaterPageViewed()
            "AUT4004" -> tracker.onWrongCodeTryLaterViewed()
        }
    }
}
