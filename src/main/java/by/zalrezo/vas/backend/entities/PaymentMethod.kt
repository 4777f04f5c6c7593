/*
 * Holds one payment option; every property is optional, strings default to null and subTypes
 * defaults to an empty list.
 */
package by.zalrezo.vas.backend.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class PaymentMethod(
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "is_active")
    val isActive: String? = null,
    @Json(name = "active")
    val active: String? = null,
    @Json(name = "title_text")
    val title: String? = null,
    @Json(name = "price_text")
    val priceText: String? = null,
    @Json(name = "discount_text")
    val discountText: String? = null,
    @Json(name = "price")
    val price: String? = null,
    @Json(name = "sub_types")
    val subTypes: List<SubPaymentMethod> = emptyList(),
) {

    /**
     * Uses active whenever it is non-null, otherwise isActive. Examples: active "0" with isActive
     * "1" gives false, and both null gives false.
     */
    val isReallyActive: Boolean
        get() = (active ?: isActive) == "1"

}
