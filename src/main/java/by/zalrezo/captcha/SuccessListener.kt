/*
 * Resumes a pending token request with the responseToken from a successful user detection.
 */
package by.zalrezo.captcha

import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.support.api.entity.safetydetect.UserDetectResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SuccessListener(
    private val continuation: Continuation<Result<String>>,
) : OnSuccessListener<UserDetectResponse> {

    override fun onSuccess(detectResponse: UserDetectResponse) {
        detectResponse.handleResponse()
    }

    private fun UserDetectResponse.handleResponse() {
        // The token is passed on as it is, with no check for null or empty here.
        continuation.resume(Result.success(responseToken))
    }
}
