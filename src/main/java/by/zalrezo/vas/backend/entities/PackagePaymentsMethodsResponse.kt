/*
 * Models a payment-methods reply carrying a status, pay methods, a balance, a wallet-active flag
 * and wallet packages. Every field except status has a default, so only status must be supplied.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackagePaymentsMethodsResponse(
        @Json(name = "status")
        val status: String,
        @Json(name = "pay_methods")
        val payMethods: List<PaymentMethod> = emptyList(),
        @Json(name = "balance")
        val balance: String = "0",
        @Json(name = "wallet_is_active")
        val walletIsActive: String = "0",
        @Json(name = "wallet_packages")
        val walletPackages: List<WalletType> = emptyList()
) {
    /**
     * The comparison is exact and case-sensitive, so any other status string returns false.
     */
    fun isOk() = status == "TRANS_OK"
}
