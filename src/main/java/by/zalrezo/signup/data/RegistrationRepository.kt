/*
 * Builds and sends the account-creation request with a captcha response attached, and turns the
 * outcome into a ResultState. register takes a captcha token, such as the one getCaptchaToken
 * yields. It runs the HTTP call on the IO dispatcher and maps both a thrown error and an
 * unsuccessful response to a failure.
 */
package by.zalrezo.signup.data

import by.zalrezo.captcha.CaptchaManager
import by.zalrezo.re.auth.http.AuthHttpService
import by.zalrezo.re.core.backend.BackendErrors
import by.zalrezo.re.core.kotlin.extensions.result
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import by.zalrezo.re.core.utils.ResultState
import javax.inject.Inject

internal class RegistrationRepository @Inject constructor(
    private val captchaManager: CaptchaManager,
    private val authHttpService: AuthHttpService,
    private val dispatchers: DispatchersProvider
) {

    suspend fun getCaptchaToken(): ResultState<String> =
        captchaManager.getCaptchaToken().fold({ ResultState.success(it) }, { ResultState.failure(it) })

    suspend fun register(
        email: String,
        password: String,
        passwordConfirm: String,
        isCompany: Boolean,
        token: String
    ): ResultState<Unit> {
        val response = result(dispatchers.io) {
            authHttpService.createAccount(prepareLoginParams(email, password, passwordConfirm, isCompany, token))
        }
        // Success needs the call not to throw and the response not to report failure. A null
        // response also passes because of the != false check, while a 400 reply sets isSuccessful
        // to false and takes the else branch.
        return if (response.isSuccess && (response.getOrNull()?.isSuccessful != false)) {
            ResultState.success(Unit)
        } else {
            val exception = BackendErrors.getBackendSpanException(response.getOrNull()) ?: Exception("Unknown exception")
            ResultState.failure(exception)
        }
    }

    private fun prepareLoginParams(
        email: String,
        password: String,
        passwordConfirm: String,
        isCompany: Boolean,
        token: String?
    ) = mutableMapOf<String, Any?>(
        "email" to email,
        "password" to password,
        "password_confirm" to passwordConfirm,
        "company_ad" to isCompany,
        "captcha_user_response" to token,
        "captcha_platform" to "android"
    ).apply {
        // These run after the fixed entries, so any captcha parameter with a matching key replaces
        // that entry.
        putAll(captchaManager.getCaptchaParams())
    }
}
