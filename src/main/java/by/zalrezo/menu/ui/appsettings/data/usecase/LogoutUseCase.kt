/*
 * Runs logout on the dispatcher from DispatcherProvider's io property and returns the repository's
 * Result to the caller unchanged.
 */
package by.zalrezo.menu.ui.appsettings.data.usecase

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.re.auth.data.AuthRepository
import kotlinx.coroutines.withContext

class LogoutUseCase(
    private val authRepository: AuthRepository,
    private val dispatchersProvider: DispatcherProvider
) {
    suspend operator fun invoke(): Result<Unit> = withContext(dispatchersProvider.io) { authRepository.logout() }
}
