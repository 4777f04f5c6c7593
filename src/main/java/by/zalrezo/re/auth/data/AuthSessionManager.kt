/*
 * Turns a login response into a live session by storing the token and session id, initializing
 * DefaultSessionImpl, reloading user info and then resetting the login handler. clearSession
 * undoes the session on the handler and on DefaultSessionImpl.
 */
package by.zalrezo.re.auth.data

import auth4.LoginHandler
import app.preferences2.PreferencesStore
import app.result.valueOrThrow
import by.zalrezo.core.ktx.retry.retryWithDelayReturnResult
import by.zalrezo.re.auth.session.DefaultSessionImpl
import by.zalrezo.re.auth.datasource.backend.backend.model.response.AccountLoginResponse
import by.zalrezo.userinfo.backend.LoggedUserInfoRepository
import prefs.keys.AuthKeys

public class AuthSessionManager(
    @AuthKeys private val authPreferencesStorage: PreferencesStore,
    private val userRepository: LoggedUserInfoRepository,
    private val authorization: LoginHandler,
) {

    /**
     * Each step runs only if the one before succeeded, and the first exception becomes the
     * returned failure. Values already stored are not rolled back.
     */
    public suspend fun establishSession(loginResponse: AccountLoginResponse): Result<Unit> = runCatching {
        authPreferencesStorage.setValueAsync(AuthKeys.jwtTokenKey, loginResponse.jwt)
        authPreferencesStorage.setValueAsync(AuthKeys.sessionIdKey, loginResponse.sessionId)
        // The clients' auth interceptor signs requests from DefaultSessionImpl, which holds the stored pair.
        DefaultSessionImpl.init()
    }.mapCatching {
        // Reloads the user info with the default retry settings.
        retryWithDelayReturnResult { userRepository.refreshUserInfo().valueOrThrow() }.getOrThrow()
    }.mapCatching {
        // This runs only after user info has loaded, so a failed refresh leaves the login handler
        // untouched.
        authorization.reset()
    }

    /**
     * This method does not write to authPreferencesStorage.
     */
    public fun clearSession() {
        authorization.clearSession()
        DefaultSessionImpl.clear()
    }
}
