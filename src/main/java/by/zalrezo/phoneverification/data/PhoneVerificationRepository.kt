/*
 * Sends a phone number for verification. Callers first obtain a captcha token, then
 * validatePhoneNum builds a body from the number, that token and the captcha manager's extra
 * params, and posts it on the IO dispatcher with viber set to true.
 */
package by.zalrezo.phoneverification.data

import by.zalrezo.captcha.CaptchaManager
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.phoneverification.backend.VerificationApi
import by.zalrezo.phoneverification.backend.entities.VerificationResponse
import kotlinx.coroutines.withContext

class PhoneVerificationRepository(
    private val captchaManager: CaptchaManager,
    private val verificationApi: VerificationApi,
    private val dispatchersProvider: DispatcherProvider
) {
    suspend fun getCaptchaToken() = captchaManager.getCaptchaToken()

    private fun buildRequestParams(phoneNum: String, captchaToken: String): MutableMap<String, String> =
        mutableMapOf(
            "phone" to phoneNum,
            "captcha_user_response" to captchaToken
        ).apply { putAll(captchaManager.getCaptchaParams()) }

    suspend fun validatePhoneNum(phoneNum: String, captchaToken: String): Result<VerificationResponse> {
        return withContext(dispatchersProvider.io) {
            verificationApi.validatePhoneNum(
                body = buildRequestParams(phoneNum, captchaToken),
                viber = true
            )
        }
    }
}
