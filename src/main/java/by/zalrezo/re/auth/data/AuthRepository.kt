/*
 * Wraps the backend auth API in suspend calls that chain `Result` steps and turn their outcome
 * into an `AuthResult` or a `Result<Unit>`. Email login probes whether a captcha is needed,
 * fetches a token if so, sends the login request and then establishes a local session. Any failed
 * step skips the rest, and the failure is passed to `AuthErrorMapper`. Registration always fetches
 * a captcha token first. Both logout variants read the nonce and challenge from `ChallengeStore`
 * and clear the local session only after the backend call succeeds.
 */
package by.zalrezo.re.auth.data

import app.auth.error.AuthErrorMapper
import auth.AuthResult
import by.zalrezo.captcha.CaptchaManager
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.re.auth.datasource.backend.backend.api.AuthApi
import by.zalrezo.re.auth.datasource.backend.backend.model.request.AuthNotificationsRequest
import by.zalrezo.re.auth.datasource.backend.backend.model.request.LoginEmailRequest
import by.zalrezo.re.auth.datasource.backend.backend.model.request.RegistrationRequest
import by.zalrezo.re.auth.datasource.backend.backend.model.response.LoginHistoryResponse
import challenge.ChallengeStore

class AuthRepository(
    private val authApi: AuthApi,
    private val captchaManager: CaptchaManager,
    private val authSessionManager: AuthSessionManager,
    private val authErrorFormatter: AuthErrorMapper,
    private val zalrezoSession: ChallengeStore,
) {
    /**
     * Returns the API result unchanged, with the cursor passed straight through.
     */
    suspend fun loginHistory(cursor: Long?): Result<LoginHistoryResponse> {
        return authApi.getLoginHistory(cursor)
    }

    /**
     * Login with email and password.
     */
    suspend fun loginWithEmail(email: String, password: String): AuthResult {
        // If this probe fails, every later `mapCatching` is skipped and the probe failure reaches
        // the error mapper.
        val probeResult = authApi.isLoginCaptchaRequired()

        // A null probe or `isRequired` of false or null yields a null token. A failed token fetch
        // is rethrown by `getOrThrow` so that `mapCatching` captures it as a login failure.
        val tokenResult = probeResult.mapCatching { probe ->
            if (probe?.isRequired == true) {
                captchaManager.getCaptchaToken()
            } else {
                Result.success(null)
            }.getOrThrow()
        }

        val loginResult = tokenResult.mapCatching { token ->
            val captcha = captchaManager.getCaptchaRequest()
            val request = LoginEmailRequest(
                email = email,
                password = password,
                token = token,
                captchaType = captcha.captchaType,
                captchaPlatform = captcha.captchaPlatform,
                captchaSecretVersion = captcha.captchaSecretVersion,
            )
            authApi.login(request).getOrThrow()
        }

        // The session is established only after a successful login. A failure here is mapped like
        // a login error, so the caller sees no success without a session.
        val sessionResult = loginResult.mapCatching { authSessionManager.establishSession(it).getOrThrow() }

        // Any throwable not already a ZalrezoBackendException is wrapped, so the mapper always
        // receives one type.
        return sessionResult.fold(
            onSuccess = {
                AuthResult.LoginSuccess.EmailLoginSuccess(email, password)
            },
            onFailure = { throwable ->
                val zalrezoException = throwable as? ZalrezoBackendException
                    ?: ZalrezoBackendException(cause = throwable)
                authErrorFormatter.mapError(zalrezoException, email = email)
            },
        )
    }

    /**
     * Logout the current session.
     */
    suspend fun logout(): Result<Unit> {
        // Reading the nonce and challenge inside `runCatching` turns an exception from the store
        // into a failed `Result` instead of a throw.
        return runCatching {
            zalrezoSession.nonce to zalrezoSession.challenge
        }.mapCatching { authSnapshot ->
            authApi.logout(authSnapshot.first, authSnapshot.second).getOrThrow()
        }.mapCatching {
            // Runs only if the backend logout succeeded. On a backend failure the local session is
            // left in place.
            authSessionManager.clearSession()
        }
    }

    /**
     * Logout the current account from all sessions.
     */
    suspend fun logoutAll(): Result<Unit> {
        // Uses the same snapshot-then-clear order as `logout`, but calls the all-sessions
        // endpoint.
        return runCatching {
            zalrezoSession.nonce to zalrezoSession.challenge
        }.mapCatching { authSnapshot ->
            authApi.logoutAll(authSnapshot.first, authSnapshot.second).getOrThrow()
        }.mapCatching {
            authSessionManager.clearSession()
        }
    }

    /**
     * Create account.
     */
    suspend fun register(
        email: String,
        password: String,
        replyPassword: String,
        company: Boolean,
        gdprConfirmed: Boolean,
        notificationRulesChecked: Boolean,
        notificationsUnselectedIds: LongArray,
    ): AuthResult {
        // Unlike login, there is no probe here, so a failed token fetch always ends registration
        // before any request is sent.
        val tokenResult = captchaManager.getCaptchaToken()

        val createAccountResult = tokenResult.mapCatching { token ->
            val captcha = captchaManager.getCaptchaRequest()
            val request = RegistrationRequest(
                email = email,
                password = password,
                replyPassword = replyPassword,
                token = token,
                company = company,
                gdprConfirmed = gdprConfirmed,
                authNotifications = AuthNotificationsRequest(
                    confirmed = notificationRulesChecked,
                    unselectedIds = notificationsUnselectedIds.toList(),
                ),
                captchaType = captcha.captchaType,
                captchaPlatform = captcha.captchaPlatform,
                captchaSecretVersion = captcha.captchaSecretVersion,
            )
            authApi.createAccount(request).getOrThrow()
        }

        // On success, the email is paired with the token from the response. Failures go to the
        // signup-specific mapper.
        return createAccountResult.fold(
            onSuccess = { response ->
                AuthResult.RegistrationResult.EmailRegistrationSuccessWithActivation(
                    email = email,
                    token = response.token,
                )
            },
            onFailure = { throwable ->
                val zalrezoException = throwable as? ZalrezoBackendException
                    ?: ZalrezoBackendException(cause = throwable)
                authErrorFormatter.mapSignupError(zalrezoException, email = email)
            },
        )
    }

    /**
     * Requests an SMS login code.
     */
    suspend fun requestSmsCode(phone: String, viber: Boolean): AuthResult {
        val smsResult = authApi.loginWithSms(phone, viber)
        // This is null both when the call failed and when it succeeded with a null body.
        val response = smsResult.getOrNull()
        if (response != null) {
            return AuthResult.LoginSuccess.SmsLoginSuccess(
                codeToken = response.codeToken,
                phone = phone,
            )
        }
        // A successful call without a body is treated as an error as well
        val zalrezoException = smsResult.exceptionOrNull() as? ZalrezoBackendException
            ?: ZalrezoBackendException(cause = smsResult.exceptionOrNull() ?: NullPointerException())
        // Unlike email login, no email is passed, so the mapper gets only the exception.
        return authErrorFormatter.mapError(zalrezoException)
    }
}
