/*
 * Handles account sign-up in two steps. getCaptchaToken gets a reCAPTCHA token from SafetyNet, and
 * register sends that token with the user's details to the auth service. Both return a
 * ResultState. getCaptchaToken runs on the io dispatcher through result, while register is not
 * wrapped and runs on the caller's context.
 */
package by.zalrezo.signup.backend

import by.zalrezo.re.auth.http.AuthHttpService
import by.zalrezo.re.core.backend.BackendErrors
import by.zalrezo.re.core.backend.BackendParams
import by.zalrezo.re.core.kotlin.extensions.result
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import by.zalrezo.re.core.utils.ResultState
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.safetynet.SafetyNetClient
import kotlinx.coroutines.tasks.await

class SignupRegistrationRepository(
    private val safetyNetClient: SafetyNetClient,
    private val authHttpService: AuthHttpService,
    private val dispatchers: DispatchersProvider
) {
    /**
     * result turns a failed SafetyNet task into a failed ResultState instead of throwing, and on
     * success the token string is the value.
     */
    suspend fun getCaptchaToken(): ResultState<String> = result(dispatchers.io) {
        val response: SafetyNetApi.RecaptchaTokenResponse =
            safetyNetClient.verifyWithRecaptcha(BackendParams.RE_CAPTCHA_KEY).await()

        response.tokenResult
    }

    suspend fun register(email: String?, password: String?, passwordConfirm: String?, isCompany: Boolean, token: String?): ResultState<Unit> {
        val createAccountParams = prepareLoginParams(email, password, passwordConfirm, isCompany, token)

        val response = authHttpService.createAccount(createAccountParams)

        // On a non-2xx reply the error body is read once and passed to BackendErrors. If that
        // yields no span, a generic failure is returned instead.
        if (!response.isSuccessful) {
            val errorBody = response.errorBody()
            val errorString = errorBody?.string()
            val errorSpan = BackendErrors.getErrorSpan(errorString)
            if (errorSpan != null) {
                return ResultState.failure(errorSpan)
            }
            return ResultState.failure(Exception("Unknown exception"))
        }

        return ResultState.success(Unit)
    }

    /**
     * Builds the createAccount body. Null arguments stay in the map as null values, isCompany goes
     * under company_ad, and the recaptcha version and platform are fixed.
     */
    private fun prepareLoginParams(email: String?, password: String?, passwordConfirm: String?, isCompany: Boolean, token: String?) = mapOf<String, Any?>(
        Pair("email", email),
        Pair("password", password),
        Pair("password_confirm", passwordConfirm),
        Pair("company_ad", isCompany),
        Pair("recaptcha_user_response", token),
        Pair("recaptcha_secret_version", "v1"),
        Pair("recaptcha_platform", "android")
    )
}
