/*
 * Runs a password change on the IO dispatcher and returns the repository's Result unchanged. A
 * non-null activation code selects a code-based reset, and a null one selects a change for the
 * current user.
 */
package by.zalrezo.auth.ui.changepassword.data

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.re.auth.data.ResetPasswordRepository
import kotlin.Result
import kotlinx.coroutines.withContext

class ChangePasswordUseCase(
    private val resetPasswordRepository: ResetPasswordRepository,
    private val dispatchersProvider: DispatcherProvider,
) {

    suspend fun resetPassword(
        activationCode: String?,
        oldPassword: String,
        newPassword: String,
        replyNewPassword: String
    ): Result<Unit> {
        // The result of withContext is the Result from whichever branch ran, so callers get the
        // repository's success or failure as it is.
        return withContext(dispatchersProvider.io) {
            // An activation code resets the password; without one the signed-in user's password is changed
            if (activationCode != null) {
                // On this branch oldPassword is not used, and only the new password, its
                // confirmation and the code reach the repository.
                resetPasswordRepository.setPassword(
                    password = newPassword,
                    confirmPassword = replyNewPassword,
                    activationCode = activationCode
                )
            } else {
                resetPasswordRepository.setPasswordCurrentUser(
                    currentPassword = oldPassword,
                    password = newPassword,
                    confirmPassword = replyNewPassword
                )
            }
        }
    }
}
