package by.zalrezo.auth.ui.auth.data

import auth.AuthResult
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.re.auth.data.AuthRepository
import kotlinx.coroutines.withContext

internal class LoginWithEmailUseCase(
    private val authRepository: AuthRepository,
    private val dispatchersProvider: DispatcherProvider,
) {
    /**
     * Runs the repository call on the IO dispatcher, so callers need not switch threads.
     */
    suspend fun loginWithEmail(email: String, password: String): AuthResult =
        withContext(dispatchersProvider.io) {
            authRepository.loginWithEmail(email, password)
        }
}
