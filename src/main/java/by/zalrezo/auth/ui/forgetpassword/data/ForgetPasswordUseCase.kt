/*
 * Runs the repository's reset-password request on the io dispatcher and hands its Result straight
 * back to the suspending caller.
 */
package by.zalrezo.auth.ui.forgetpassword.data

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.re.auth.data.ResetPasswordRepository
import kotlinx.coroutines.withContext

class ForgetPasswordUseCase(private val resetPasswordRepository: ResetPasswordRepository, private val dispatchersProvider: DispatcherProvider) {
    suspend fun requestResetPasswordLink(email: String): Result<Unit> =
        withContext(dispatchersProvider.io) {
            resetPasswordRepository.forgetPassword(email)
        }
}
