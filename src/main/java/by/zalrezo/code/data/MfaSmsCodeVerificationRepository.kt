/*
 * Requests and verifies SMS codes for multi-factor sign-in, implementing
 * PhoneVerificationRepository2. Requesting a code first obtains a captcha token, then posts it
 * with the code token and the captcha manager's extra params, and the network call runs on the IO
 * dispatcher. Verifying posts the trimmed code, and any returned login response goes to the auth
 * session manager, whose outcome decides success. A missing captcha token ends the request before
 * any network call.
 */
package by.zalrezo.code.data

import by.zalrezo.captcha.CaptchaManager
import by.zalrezo.code.data.PhoneVerificationRepository2.RequestCodeResult
import by.zalrezo.code.data.PhoneVerificationRepository2.VerifyResult
import by.zalrezo.code.backend.MfaSmsCodeVerificationApi
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.ktx.networkResult204Span
import by.zalrezo.core.network.ktx.networkResultSpan
import by.zalrezo.re.auth.data.AuthSessionManager
import by.zalrezo.re.auth.datasource.backend.backend.model.response.AccountLoginResponse
import result.fold

class MfaSmsCodeVerificationRepository(
    private val dispatchers: DispatcherProvider,
    private val api: MfaSmsCodeVerificationApi,
    private val captchaManager: CaptchaManager,
    private val authSessionManager: AuthSessionManager
) : PhoneVerificationRepository2 {

    override suspend fun requestCode(
        codeToken: String,
        phoneNum: String
    ): RequestCodeResult {
        val captchaTokenResult = captchaManager.getCaptchaToken()
        // If the captcha result has no value, the request ends here with its exception, or with a
        // generic one when none is present.
        val captchaToken = captchaTokenResult.getOrNull()
            ?: return RequestCodeResult.RequestCodeFailure(
                captchaTokenResult.exceptionOrNull()
                    ?: Throwable("Something went wrong while request code")
            )

        return submitRequestCode(captchaToken, codeToken, phoneNum)
    }

    /**
     * phoneNum is not sent; the request body holds only the code token and the trimmed code.
     */
    override suspend fun verifySmsCode(codeToken: String, code: String, phoneNum: String): VerifyResult {
        val result = networkResultSpan(dispatchers.io) {
            api.verifySmsCode(
                hashMapOf(
                    "code_token" to codeToken,
                    "code" to code.trim()
                )
            )
        }

        val loginResponse: AccountLoginResponse? = result.getOrNull()
        val exception = result.exceptionOrNull()

        // A login response alone is not success: login must also establish the session.
        return when {
            loginResponse != null -> login(loginResponse)
            loginResponse == null && exception != null -> VerifyResult.VerifyFailure(exception)
            loginResponse == null && exception == null -> VerifyResult.VerifyFailure(Exception("exception == null"))
            else -> VerifyResult.VerifyFailure(Exception())
        }
    }

    private suspend fun login(accountLoginResponse: AccountLoginResponse): VerifyResult {
        val result = authSessionManager.establishSession(accountLoginResponse)

        val exception = result.exceptionOrNull()
        return if (exception == null) {
            VerifyResult.VerifySuccess
        } else {
            VerifyResult.VerifyFailure(exception)
        }
    }

    private suspend fun submitRequestCode(
        captchaToken: String,
        codeToken: String,
        phoneNum: String
    ): RequestCodeResult {
        // The 204 variant is used here because fold ignores the success value and no body is read.
        val result = networkResult204Span(dispatchers.io) {
            api.requestSmsCode(
                hashMapOf(
                    "code_token" to codeToken,
                    "captcha_user_response" to captchaToken
                )
                    .apply {
                        // These params go in after the two fixed keys, so a param with either key
                        // replaces its value.
                        putAll(captchaManager.getCaptchaParams())
                    }
            )
        }

        // Success hands back the incoming code token unchanged.
        return result.fold(
            onSuccess = { RequestCodeResult.CodeSent(codeToken) },
            onFailure = { RequestCodeResult.RequestCodeFailure(it) }
        )
    }
}
