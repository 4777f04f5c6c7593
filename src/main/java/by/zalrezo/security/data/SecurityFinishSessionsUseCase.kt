package by.zalrezo.security.data

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.re.auth.data.AuthRepository
import kotlinx.coroutines.withContext

/**
 * This use case utilizes logoutAll from AuthRepository to close all sessions
 */
class SecurityFinishSessionsUseCase(
    private val authRepository: AuthRepository,
    private val dispatchersProvider: DispatcherProvider,
) {
    /**
     * Runs on the default dispatcher so callers may invoke it from the main thread; the
     * repository's Result, including failure, is returned unchanged.
     */
    suspend operator fun invoke(): Result<Unit> = withContext(dispatchersProvider.default) {
        authRepository.logoutAll()
    }
}
