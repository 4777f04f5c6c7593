package repository

import by.zalrezo.activation.backend.ActivationApi
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.re.auth.data.AuthSessionManager
import by.zalrezo.re.auth.datasource.backend.backend.model.response.AccountLoginResponse
import kotlinx.coroutines.withContext

/**
 * Activation of an account by the hash of the link sent to its email, and a new link on request.
 */
class ActivationRepository(
    private val api: ActivationApi,
    private val sessionManager: AuthSessionManager,
    private val dispatchers: DispatcherProvider,
) {

    sealed class Result {
        class Failure(val error: Throwable) : Result()
        object AlreadyActivated : Result()
        object ResendRequired : Result()

        /**
         * The account is active and signed in; the screen asks for the notification permission
         * before it goes on.
         */
        object PermissionRequired : Result()
    }

    /**
     * Activates the account and opens its session with the tokens the backend answers with.
     * The backend's "already activated" code (AUT0016, as the code activation maps it) gives
     * AlreadyActivated; any other failure is a Failure. No source gives the code of a link that
     * must be sent again, so ResendRequired is not derived from the answer here.
     */
    suspend fun activate(hash: String): Result = withContext(dispatchers.io) {
        runCatching {
            val response = api.activate(hash)
            sessionManager.establishSession(AccountLoginResponse(jwt = response.jwt, sessionId = response.sessionId)).getOrThrow()
        }.fold(
            onSuccess = { Result.PermissionRequired },
            onFailure = { error ->
                if ((error as? ZalrezoBackendException)?.code == ALREADY_ACTIVATED_CODE) {
                    Result.AlreadyActivated
                } else {
                    Result.Failure(error)
                }
            }
        )
    }

    /**
     * Asks the backend to send a new activation link to [email] (body key "email", as the code
     * activation's request names it).
     */
    suspend fun resendActivation(email: String): kotlin.Result<Unit> = withContext(dispatchers.io) {
        api.reactivate(mapOf(KEY_EMAIL to email))
    }

    private companion object {
        const val ALREADY_ACTIVATED_CODE = "AUT0016"
        const val KEY_EMAIL = "email"
    }
}
