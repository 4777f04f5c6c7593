/*
 * Sets a new password in one of two ways: from an activation code, or, for the signed-in user, by
 * changing it with the current password. Both public methods hand their request to the private
 * setPassword, which runs it on the IO dispatcher. It maps a thrown error or an unsuccessful
 * response to a failed ResultState. Two prepareResetParams overloads build the request bodies.
 */
package by.zalrezo.signup.data

import by.zalrezo.account.interactor.AccountInteractor
import by.zalrezo.re.auth.http.AuthHttpService
import by.zalrezo.re.core.backend.BackendErrors
import by.zalrezo.re.core.kotlin.extensions.result
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import by.zalrezo.re.core.utils.ResultState
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

internal class ResetPasswordRepository(
    private val authHttpService: AuthHttpService,
    private val dispatchers: DispatchersProvider,
    private val accountInteractor: AccountInteractor
) {

    suspend fun setPassword(
        password: String,
        confirmPassword: String,
        activationCode: String
    ): ResultState<Unit> = setPassword {
        authHttpService.resetPassword(prepareResetParams(password, confirmPassword, activationCode))
    }

    /**
     * No request is sent when the locally stored account has no email, and the caller then gets a
     * failure with a bare Exception.
     */
    suspend fun setPasswordCurrentUser(
        currentPassword: String,
        password: String,
        confirmPassword: String
    ): ResultState<Unit> = accountInteractor.getLocalAccount().email?.let { email ->
        setPassword {
            // The arguments must stay in this order to reach the four-parameter overload. All of
            // them are Strings, so a different order would still compile but send swapped fields.
            authHttpService.changePassword(
                prepareResetParams(
                    currentPassword,
                    password,
                    confirmPassword,
                    email
                )
            )
        }
    } ?: ResultState.failure(Exception())

    private suspend fun setPassword(block: suspend CoroutineScope.() -> Response<Unit>): ResultState<Unit> {
        val response = result(dispatchers.io) { block() }

        return if (response.isSuccess && (response.getOrNull()?.isSuccessful != false)) {
            ResultState.success(Unit)
        } else {
            // When getBackendSpanException yields null for the response, a generic exception is
            // used, so the caller always receives some failure cause.
            val exception = BackendErrors.getBackendSpanException(response.getOrNull()) ?: Exception("Unknown exception")
            ResultState.failure(exception)
        }
    }

    private fun prepareResetParams(
        password: String,
        passwordConfirm: String,
        activationCode: String
    ) = mapOf(
        "password" to password,
        "password_confirm" to passwordConfirm,
        "activation_code" to activationCode
    )

    private fun prepareResetParams(
        currentPassword: String,
        password: String,
        passwordConfirm: String,
        email: String
    ) = mapOf(
        "email" to email,
        "current_password" to currentPassword,
        "password" to password,
        "password_confirm" to passwordConfirm
    )
}
