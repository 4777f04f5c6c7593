/*
 * Sends forgot-password, code-based reset and change-password requests through AuthApi. After a
 * password is set successfully, it publishes null to AuthSubscription and fires the login event.
 * Both setters build a ResetPasswordRequest with different fields filled, turn an API failure into
 * an exception and call finishReset only on success.
 */
package by.zalrezo.re.auth.data

import app.account.AccountInfo
import by.zalrezo.core.common.AuthEvents
import by.zalrezo.re.auth.datasource.backend.backend.api.AuthApi
import by.zalrezo.re.auth.datasource.backend.backend.model.request.ForgetPasswordRequest
import by.zalrezo.re.auth.datasource.backend.backend.model.request.ResetPasswordRequest
import by.zalrezo.re.auth.login.AuthSubscription

public class ResetPasswordRepository(
    private val authApi: AuthApi,
    private val accountInfo: AccountInfo,
    private val authEvents: AuthEvents,
    private val authSubscription: AuthSubscription,
) {

    /**
     * The API's Result is returned as is, with no follow-up step.
     */
    public suspend fun forgetPassword(email: String): Result<Unit> = authApi.resetPasswordRequest(
        ForgetPasswordRequest(
            email = email,
        ),
    )

    public fun finishReset() {
        // Null is published before the login event fires, so anything reacting to the event sees
        // the subscription already set to null.
        authSubscription.publish(null)
        authEvents.login()
    }

    public suspend fun setPassword(
        password: String,
        confirmPassword: String,
        activationCode: String,
    ): Result<Unit> = runCatching {
        // In a reset by activation code, email and current password stay null.
        ResetPasswordRequest(
            email = null,
            activationCode = activationCode,
            password = null,
            newPassword = password,
            replyNewPassword = confirmPassword,
        )
    }.mapCatching { request ->
        authApi.resetPassword(request).getOrThrow()
    }.mapCatching {
        // This is skipped when getOrThrow throws, and the API failure is returned instead.
        finishReset()
    }

    public suspend fun setPasswordCurrentUser(
        currentPassword: String,
        password: String,
        confirmPassword: String,
    ): Result<Unit> = runCatching {
        ResetPasswordRequest(
            email = accountInfo.email.orEmpty(),
            activationCode = null,
            password = currentPassword,
            newPassword = password,
            replyNewPassword = confirmPassword,
        )
    }.mapCatching { request ->
        authApi.changePassword(request).getOrThrow()
    }.mapCatching {
        finishReset()
    }
}
