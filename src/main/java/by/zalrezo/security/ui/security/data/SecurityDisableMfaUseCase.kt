/*
 * Turns multi-factor authentication off by calling setMfaEnabled(false) on the repository, running
 * the call on the IO dispatcher.
 */
package by.zalrezo.security.ui.security.data

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.mfa.base.data.MfaStateRepository
import kotlinx.coroutines.withContext

class SecurityDisableMfaUseCase(
    private val mfaStateRepository: MfaStateRepository,
    private val dispatchersProvider: DispatcherProvider,
) {

    /**
     * The Boolean inside the Result comes straight from the repository, and this class does not
     * interpret it.
     */
    suspend operator fun invoke(): Result<Boolean> {
        return withContext(dispatchersProvider.io) {
            mfaStateRepository.setMfaEnabled(false)
        }
    }
}
