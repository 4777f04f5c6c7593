/*
 * Optional-string JSON model of one payment option whose activity is derived from two flags.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubPaymentMethod(
    @Json(name = "type") val type: String? = null,
    @Json(name = "is_active") val isActive: String? = null,
    @Json(name = "active") val active: String? = null,
    @Json(name = "price") val price: String? = null,
    @Json(name = "price_text") val priceText: String? = null
) {
    /**
     * Non-null active wins: active "0" with is_active "1" gives false; active null with is_active
     * "1" gives true.
     */
    val isReallyActive: Boolean
        get() = (active ?: isActive) == "1"
}
