/*
 * Removes the account through the API with the password and stored challenge, then clears the
 * session and signals login; any thrown failure becomes a failed Result.
 */
package by.zalrezo.userinfo.backend

import auth4.LoginHandler
import by.zalrezo.core.common.AuthEvents
import by.zalrezo.userinfo.backend.api.UserInfoApi
import by.zalrezo.userinfo.backend.entity.RemoveAccountRequest
import challenge.ChallengeStore

class AccountRepository(
    private val api: UserInfoApi,
    private val session: ChallengeStore,
    private val authorization: LoginHandler,
    private val authEvents: AuthEvents
) {
    suspend fun deleteAccount(password: String): Result<Unit> = runCatching {
        val request = RemoveAccountRequest(
            password = password,
            session = session.challenge
        )
        // getOrThrow makes an API failure skip the session clearing and event below.
        api.removeAccount(request).getOrThrow()
        authorization.clearSession()
        authEvents.login()
    }
}
