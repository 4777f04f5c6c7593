/*
 * Reads whether multi-factor authentication is enabled from the MFA state repository on the IO
 * dispatcher and returns that Result as it is.
 */
package by.zalrezo.security.ui.security.data

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.mfa.base.data.MfaStateRepository
import kotlinx.coroutines.withContext

class SecurityMfaEnabledUseCase(
    private val mfaStateRepository: MfaStateRepository,
    private val dispatchersProvider: DispatcherProvider,
) {
    suspend operator fun invoke(): Result<Boolean> {
        // The read runs on the provider's IO dispatcher rather than on the calling coroutine's
        // dispatcher.
        return withContext(dispatchersProvider.io) {
            mfaStateRepository.mfaEnabled()
        }
    }
}
