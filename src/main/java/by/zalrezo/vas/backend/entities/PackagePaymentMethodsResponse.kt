/*
 * Models a payment-methods reply with a status, an optional balance and a list of package payment
 * types; isOk is true only for the exact status TRANS_OK.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackagePaymentMethodsResponse(@Json(name = "status") val status: String, @Json(name = "balance") val balance: String? = null, @Json(name = "types") val types: List<PackagePaymentType> = emptyList()) {
    fun isOk() = status == "TRANS_OK"
}
