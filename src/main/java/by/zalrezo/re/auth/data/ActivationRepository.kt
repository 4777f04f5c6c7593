/*
 * Runs account activation and activation-code resend against the backend and turns each outcome
 * into an ActivationResult. Activation first logs out any current session, then calls the
 * activation API and, when a response arrives, establishes a session from it; a failure at any
 * step skips the later ones. Both methods then classify errors the same way: non-backend failures
 * are wrapped, network causes become NoInternet, and specific backend codes map to dedicated
 * results.
 */
package by.zalrezo.re.auth.data

import auth.ActivationResult
import auth4.LoginHandler
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.core.network.exceptions.ZalrezoNetworkException
import by.zalrezo.re.auth.datasource.backend.backend.api.ActivationApi
import by.zalrezo.re.auth.datasource.backend.backend.model.request.ActivationRequest
import app.result.valueOrNull

/**
 * Репозиторий для активации аккаунта.
 */
class ActivationRepository(
    private val activationApi: ActivationApi,
    private val authorizationApi: LoginHandler,
    private val loginInteractor: AuthSessionManager,
    private val authRepository: AuthRepository
) {

    /**
     * Вызвать активацию аккаунта.
     * @param token - токен кода активации.
     * @param code - код активации, введенный в приложение.
     */
    suspend fun activateAccount(
        token: String,
        code: String
    ): ActivationResult {
        // A failed logout is carried forward as a failure, so the mapCatching below never calls
        // the activation API in that case.
        val sessionResult =
            if (authorizationApi.isLoggedIn()) {
                authRepository.logout()
            } else {
                Result.success(Unit)
            }
        val activationResult = sessionResult.mapCatching {
            activationApi.activateAccountWithCode(
                token = token,
                code = code
            ).getOrThrow()
        }.mapCatching { response ->
            response?.let { loginInteractor.establishSession(it).getOrThrow() }
        }

        val backendException = activationResult.exceptionOrNull() as? ZalrezoBackendException
        // Success needs both no backend error and a non-null value; a non-backend exception or a
        // null value falls through to classification.
        if (backendException == null && activationResult.valueOrNull() != null) {
            return ActivationResult.Success
        }
        // Ошибка, не пришедшая от бэкенда, оборачивается в ZalrezoBackendException
        val exception = backendException
            ?: ZalrezoBackendException(cause = activationResult.exceptionOrNull() ?: NullPointerException())
        if (exception.cause is ZalrezoNetworkException) {
            return ActivationResult.NoInternet
        }
        val label = exception.label
        return when {
            exception.code == "AUT0016" -> ActivationResult.AlreadyActivatedError
            // The three code-specific results carry the backend label as span content, so a
            // matching code without a label drops to the generic Error.
            exception.code == "AUT6006" && label != null -> ActivationResult.OutOfLimit(
                spanContent = label
            )

            exception.code == "AUT6005" && label != null -> ActivationResult.CodeIncorrect(
                spanContent = label
            )

            exception.code == "AUT6007" && label != null -> ActivationResult.CodeInvalid(
                spanContent = label
            )

            exception.code == "AUT0005" -> ActivationResult.Blocked
            else -> ActivationResult.Error
        }
    }

    /**
     * Запрос повторной отправки кода активации.
     * @param email - email аккаунта.
     */
    suspend fun requestActivationCode(
        email: String
    ): ActivationResult {
        val activationCodeResult = activationApi.sendActivationCode(ActivationRequest(email))

        val backendException = activationCodeResult.exceptionOrNull() as? ZalrezoBackendException
        if (backendException == null) {
            val response = activationCodeResult.valueOrNull()
            // A backend error or a null response both skip the token result and fall through to
            // the same error classification as activation.
            if (response != null) {
                return ActivationResult.SuccessCode(
                    token = response.token
                )
            }
        }
        // Ошибка, не пришедшая от бэкенда, оборачивается в ZalrezoBackendException
        val exception = backendException
            ?: ZalrezoBackendException(cause = activationCodeResult.exceptionOrNull() ?: NullPointerException())
        if (exception.cause is ZalrezoNetworkException) {
            return ActivationResult.NoInternet
        }
        val label = exception.label
        return if (exception.code == "AUT6004" && label != null) {
            ActivationResult.OutOfLimit(
                spanContent = label
            )
        } else {
            ActivationResult.Error
        }
    }

    companion object
}
