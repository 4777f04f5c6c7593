/*
 * Maps phone verification failures: backend exceptions carrying both a label and a code become
 * span results, and anything else falls back to a general resource message.
 */
package errors

import app.util.ErrorMapper as ErrorInfoMapper
import by.zalrezo.code.data.PhoneVerificationError
import by.zalrezo.core.network.exceptions.ZalrezoBackendException

class PhoneVerificationErrorMapper() : ErrorMapper {

    override fun map(e: Throwable): ErrorMapper.ErrorResult {
        // The fallback message is derived from the cause, not from the throwable itself.
        if (e !is ZalrezoBackendException) return ErrorMapper.ErrorResult.ResourceError(ErrorInfoMapper.toErrorInfo(e.cause).generalInfoRes)

        val span = e.label
        val code = e.code

        // A missing label or code gets the same general fallback as a non-backend error.
        return  if (span == null || code == null)  ErrorMapper.ErrorResult.ResourceError(ErrorInfoMapper.toErrorInfo(e.cause).generalInfoRes)
                else
                    {
                        // An unknown code makes valueOf throw; runCatching turns that into null,
                        // which yields a plain SpanError.
                        val error = runCatching { PhoneVerificationError.valueOf(code) }.getOrNull()
                        if (error == PhoneVerificationError.AUT5004) ErrorMapper.ErrorResult.RetryableSpanError(span)
                        else ErrorMapper.ErrorResult.SpanError(span)
                    }
    }
}
