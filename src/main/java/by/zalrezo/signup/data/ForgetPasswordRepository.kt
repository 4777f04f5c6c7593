/*
 * Asks the auth HTTP service, on the IO dispatcher, to send a password reset for an address, and
 * reduces the outcome to a unit ResultState. An unsuccessful HTTP response or a thrown exception
 * becomes a failure built from the backend error, or a generic exception when none is found.
 */
package by.zalrezo.signup.data

import by.zalrezo.re.auth.http.AuthHttpService
import by.zalrezo.re.core.backend.BackendErrors
import by.zalrezo.re.core.kotlin.extensions.result
import by.zalrezo.re.core.rx.binding.DispatchersProvider
import by.zalrezo.re.core.utils.ResultState

internal class ForgetPasswordRepository(
    private val authHttpService: AuthHttpService,
    private val dispatchers: DispatchersProvider,
) {

    suspend fun forgetPassword(email: String?): ResultState<Unit> {
        val result = result(dispatchers.io) {
            authHttpService.resetPasswordRequest(mapOf("email" to email))
        }
        return if (result.isSuccess) {
            // A success whose response is null counts as success; only a response whose
            // isSuccessful is false is turned into a failure.
            return if (result.getOrNull()?.isSuccessful ?: true) {
                ResultState.success(Unit)
            } else {
                ResultState.failure(BackendErrors.getBackendSpanException(result.getOrNull()) ?: Exception("Unknown exception"))
            }
        } else {
            ResultState.failure(BackendErrors.getBackendSpanException(result.getOrNull()) ?: Exception("Unknown exception"))
        }
    }
}
