/*
 * Asks the repository to send an activation code, switching to the provider's io dispatcher for
 * the call.
 */
package by.zalrezo.auth.ui.activation.data

import auth.ActivationResult
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.re.auth.data.ActivationRepository
import kotlinx.coroutines.withContext

class ActivationRequestCodeUseCase(
    private val activationRepository: ActivationRepository,
    private val dispatchersProvider: DispatcherProvider
) {

    /**
     * Suspends the caller until the repository returns, then passes its ActivationResult through
     * unchanged.
     */
    suspend fun requestActivationCode(email: String): ActivationResult =
        withContext(dispatchersProvider.io) {
            activationRepository.requestActivationCode(email)
        }
}
