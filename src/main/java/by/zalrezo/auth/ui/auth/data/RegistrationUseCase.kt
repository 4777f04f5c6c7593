/*
 * Sends a registration request to the repository on the IO dispatcher and returns its AuthResult.
 */
package by.zalrezo.auth.ui.auth.data

import auth.AuthResult
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.re.auth.data.AuthRepository
import kotlinx.coroutines.withContext

class RegistrationUseCase(
    private val authRepository: AuthRepository,
    private val dispatchersProvider: DispatcherProvider,
) {

    /**
     * Forwards all registration fields unchanged to the repository on the IO dispatcher.
     */
    suspend fun register(
        email: String,
        password: String,
        replyPassword: String,
        company: Boolean,
        rulesConfirmed: Boolean,
        notificationRulesConfirmed: Boolean,
        notificationsUnselectedIds: LongArray,
    ): AuthResult = withContext(dispatchersProvider.io) {
        // Parameter names differ here: rulesConfirmed is passed as gdprConfirmed and
        // notificationRulesConfirmed as notificationRulesChecked, so keep this mapping when
        // renaming either side. The unselected notification ids array is passed as the same
        // reference.
        authRepository.register(
            email = email,
            password = password,
            replyPassword = replyPassword,
            company = company,
            gdprConfirmed = rulesConfirmed,
            notificationRulesChecked = notificationRulesConfirmed,
            notificationsUnselectedIds = notificationsUnselectedIds
        )
    }
}
