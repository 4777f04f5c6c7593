/*
 * Runs account activation on the provider's io dispatcher and returns the repository's result.
 */
package by.zalrezo.auth.ui.activation.data

import auth.ActivationResult
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.re.auth.data.ActivationRepository
import kotlinx.coroutines.withContext

class ActivationActivateAccountUseCase(
    private val activationRepository: ActivationRepository,
    private val dispatchersProvider: DispatcherProvider
) {

    /**
     * Suspends the caller until the repository call finishes, then hands back its ActivationResult
     * unchanged.
     */
    suspend fun activateAccount(token: String, code: String): ActivationResult =
        withContext(dispatchersProvider.io) {
            activationRepository.activateAccount(token, code)
        }
}
