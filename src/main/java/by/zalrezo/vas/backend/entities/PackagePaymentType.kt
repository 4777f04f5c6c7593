/*
 * Moshi-parsed payment option with a nullable type and price text, plus a list of pay methods that
 * falls back to empty when the JSON omits it.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackagePaymentType(
    @Json(name = "type")
    val type: String?,

    @Json(name = "price_text")
    val priceText: String?,

    @Json(name = "pay_methods")
    val payMethods: List<PaymentMethod> = emptyList()
) {
    enum class PackageKind(val label: String) {
        TURBO("turbo"),
        SEASONAL("seasonal"),
        EXPRESS("express"),
    }
}
