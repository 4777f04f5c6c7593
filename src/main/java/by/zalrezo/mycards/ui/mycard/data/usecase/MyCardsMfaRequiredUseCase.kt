/*
 * Reports on the IO dispatcher whether MFA is enabled, passing the repository's Result through so
 * a lookup failure stays distinct from false.
 */
package by.zalrezo.mycards.ui.mycard.data.usecase

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.mfa.base.data.MfaStateRepository
import kotlinx.coroutines.withContext

internal class MyCardsMfaRequiredUseCase(
    private val mfaStateRepository: MfaStateRepository,
    private val dispatchersProvider: DispatcherProvider
) {
    suspend operator fun invoke(): Result<Boolean> = withContext(dispatchersProvider.io) {
        return@withContext mfaStateRepository.mfaEnabled()
    }
}
