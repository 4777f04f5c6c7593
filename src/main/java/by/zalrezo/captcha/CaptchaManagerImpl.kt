/*
 * Implements the captcha hooks with the Huawei Safety Detect client: requests are tagged "huawei",
 * and tokens come from user detection.
 */
package by.zalrezo.captcha

import by.zalrezo.core.common.coroutines.DispatcherProvider
import com.huawei.hms.support.api.safetydetect.SafetyDetectClient
import kotlin.coroutines.suspendCoroutine

class CaptchaManagerImpl(
    private val safetyClient: SafetyDetectClient,
    private val captchaKey: String,
    private val dispatchers: DispatcherProvider
) : CaptchaManager() {

    init {
        // User detection is set up once, at construction, before any getToken call.
        safetyClient.initUserDetect()
    }

    override fun createCaptchaParams(): Map<String, String> =
        mapOf("captcha_type" to "huawei")

    override fun createCaptchaRequest(): CaptchaRequest =
        CaptchaRequest(captchaType = "huawei")

    /**
     * Suspends until SuccessListener or FailureListener resumes the continuation with the token or
     * the failure.
     */
    override suspend fun getToken(): Result<String> = suspendCoroutine { continuation ->
        safetyClient
            .userDetection(captchaKey)
            .addOnSuccessListener(SuccessListener(continuation))
            .addOnFailureListener(FailureListener(continuation))
    }
}
