package by.zalrezo.captcha

import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hms.common.ApiException
import iw0.a_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class FailureListener(
    private val continuation: Continuation<Result<String>>,
) : OnFailureListener {

    override fun onFailure(ex: Exception) {
        ex.handleFailure()
    }

    /**
     * API failures also log their status code; every failure is then passed back as
     * Result.failure, not thrown.
     */
    private fun Exception.handleFailure() {
        if (this is ApiException) {
            a_2.a.b("CAPTCHA ERROR API, status code: ${statusCode} ${message}")
        } else {
            a_2.a.b("CAPTCHA ERROR, error: ${message}")
        }
        continuation.resume(Result.failure(this))
    }
}
