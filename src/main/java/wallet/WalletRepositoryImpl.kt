/*
 * Fetches the wallet's payment methods on the IO dispatcher and wraps the outcome in a Result,
 * turning any thrown error except cancellation into a failure.
 */
package wallet

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.vas.backend.WalletPaymentApi
import by.zalrezo.vas.backend.entities.WalletPaymentsMethodsResponse
import kotlinx.coroutines.withContext
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

/**
 * The wallet read through the legacy wallet payment API.
 */
class WalletRepositoryImpl @Inject constructor(
    private val walletPaymentApi: WalletPaymentApi,
    private val dispatchers: DispatcherProvider,
) : WalletRepository {

    override suspend fun fetchPaymentMethods(): Result<WalletPaymentsMethodsResponse> {
        return withContext(dispatchers.io) {
            try {
                Result.success(walletPaymentApi.fetchPaymentMethods())
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation still propagates; wrapping it in a Result
                // would let a cancelled caller carry on as if only the request had failed.
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
    }
}
