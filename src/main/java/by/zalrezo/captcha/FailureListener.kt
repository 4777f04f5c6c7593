/*
 * Logs a failed token request and resumes it with a failure. For an ApiException the log also
 * includes the status code.
 */
package by.zalrezo.captcha

import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hms.common.ApiException
import timber.log.Timber
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class FailureListener(
    private val continuation: Continuation<Result<String>>,
) : OnFailureListener {

    override fun onFailure(ex: Exception) {
        ex.handleFailure()
    }

    private fun Exception.handleFailure() {
        if (this is ApiException) {
            Timber.e("CAPTCHA ERROR API, status code: ${statusCode} ${message}")
        } else {
            Timber.e("CAPTCHA ERROR, error: ${message}")
        }
        // The exception is wrapped in the Result, so callers get the cause back instead of a
        // thrown error.
        continuation.resume(Result.failure(this))
    }
}
