/*
 * JSON model of a wallet payment methods reply: a required status, plus lists and string flags
 * that take defaults when absent.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletPaymentsMethodsResponse(
    @Json(name = "status") val status: String,
    @Json(name = "pay_methods") val payMethods: List<PaymentMethod> = emptyList(),
    @Json(name = "balance") val balance: String = "0",
    @Json(name = "wallet_is_active") val walletIsActive: String = "0",
    @Json(name = "wallet_packages") val walletPackages: List<WalletType> = emptyList()
) {
    /**
     * True only for the exact status string TRANS_OK.
     */
    val isOk: Boolean
        get() = status == "TRANS_OK"
}
