/*
 * Implements SMS phone verification. requestCode first gets a captcha token, then sends the
 * digits-only phone with the captcha parameters and wraps the returned code token as CodeSent.
 * verifySmsCode sends the entered code with a code token; on success it records the phone as
 * verified in account info and dismisses the verify handler. Both API calls run on the IO
 * dispatcher, and their Result outcomes are mapped to the sealed result types.
 */
package by.zalrezo.code.data

import app.account.AccountInfo
import auth4.VerifyHandler
import by.zalrezo.captcha.CaptchaManager
import by.zalrezo.code.backend.PhoneVerificationApi
import by.zalrezo.code.data.PhoneVerificationRepository2.RequestCodeResult
import by.zalrezo.code.data.PhoneVerificationRepository2.VerifyResult
import by.zalrezo.core.common.coroutines.DispatcherProvider
import kotlinx.coroutines.withContext

class VerificationRepository(
    private val dispatchersProvider: DispatcherProvider,
    private val api: PhoneVerificationApi,
    private val captchaManager: CaptchaManager,
    private val accountInfo: AccountInfo,
    private val verificationApi: VerifyHandler
) : PhoneVerificationRepository2 {

    override suspend fun requestCode(codeToken: String, phoneNum: String): RequestCodeResult {
        val captchaResult = captchaManager.getCaptchaToken()
        // A failed captcha ends the request here without calling the API. It returns the captcha
        // error, or a generic Throwable if the result holds none.
        val captchaToken = captchaResult.getOrNull()
            ?: return RequestCodeResult.RequestCodeFailure(
                captchaResult.exceptionOrNull()
                    ?: Throwable("Something went wrong while request code")
            )
        return requestCode(captchaToken, codeToken, phoneNum)
    }


    override suspend fun verifySmsCode(codeToken: String, code: String, phoneNum: String): VerifyResult {
        // The API call runs on the provider's IO dispatcher, and the result is
        // handled back on the caller's context.
        val result = withContext(dispatchersProvider.io) {
            api.verifySMSCode(buildCodeParams(code, codeToken))
        }
        // On success only the digits are stored, so "+375 (29) 123-45-67" becomes "375291234567",
        // and then the handler is dismissed.
        return result.fold(
            onSuccess = {
                val truncatedPhone = phoneNum.filter { it.isDigit() }
                accountInfo.verifiedPhoneNumber = truncatedPhone
                verificationApi.dismiss()
                VerifyResult.VerifySuccess
            },
            onFailure = { verifyError ->
                VerifyResult.VerifyFailure(verifyError)
            }
        )
    }

    private suspend fun requestCode(captchaToken: String, codeToken: String, phoneNum: String): RequestCodeResult {
         val result = withContext(dispatchersProvider.io) {
            // Strips the formatting so that only digits reach the API.
            val truncatedPhone = phoneNum.filter { it.isDigit() }
            val codeResult =
                api.requestSmsCode(buildPhoneParams(truncatedPhone, captchaToken), true)
            codeResult
        }
        return result.fold(
            onSuccess = { codeResultResponse -> RequestCodeResult.CodeSent(codeResultResponse.codeToken) },
            onFailure = { codeResultError -> RequestCodeResult.RequestCodeFailure(codeResultError) }
        )
    }

    private fun buildPhoneParams(phoneNum: String, captchaToken: String) = with(mutableMapOf(
        "phone" to phoneNum,
        "captcha_user_response" to captchaToken
    )) {
        // The captcha params are added after the base keys, so any matching key from them replaces
        // phone or captcha_user_response.
        putAll(captchaManager.getCaptchaParams())
        this
    }

    private fun buildCodeParams(smsCode: String, smsCodeToken: String) = mapOf(
        "code" to smsCode,
        "code_token" to smsCodeToken
    )
}
