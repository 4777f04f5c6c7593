package wallet

import by.zalrezo.vas.backend.entities.WalletPaymentsMethodsResponse

/**
 * The wallet the paid services draw on; every call returns a Result, so failures reach callers as
 * failed values rather than exceptions.
 */
interface WalletRepository {
    /**
     * The ways the wallet can be topped up.
     */
    suspend fun fetchPaymentMethods(): Result<WalletPaymentsMethodsResponse>
}
