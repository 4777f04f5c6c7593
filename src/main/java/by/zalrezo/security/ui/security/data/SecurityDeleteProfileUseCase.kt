/*
 * Passes the given password to the account repository's deleteAccount call on the IO dispatcher.
 */
package by.zalrezo.security.ui.security.data

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.userinfo.backend.AccountRepository
import kotlinx.coroutines.withContext

class SecurityDeleteProfileUseCase(
    private val accountRepository: AccountRepository,
    private val dispatchersProvider: DispatcherProvider,
) {
    suspend operator fun invoke(password: String): Result<Unit> {
        // withContext returns the block's value, so the repository's Result, success or failure,
        // reaches the caller unchanged.
        return withContext(dispatchersProvider.io) {
            accountRepository.deleteAccount(password)
        }
    }
}
