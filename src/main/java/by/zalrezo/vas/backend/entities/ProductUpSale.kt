/*
 * Holds an optional up-sale offer decoded from JSON; every property defaults to null, and the
 * gateway key maps to payment.
 */
package by.zalrezo.vas.backend.entities

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductUpSale(
        @Json(name = "description") val description: LocalizedValue? = null,
        @Json(name = "gateway") val payment: Payment? = null,
        @Json(name = "id") val id: String? = null,
        @Json(name = "name") val name: LocalizedValue? = null,
        @Json(name = "sub_type") val subType: String? = null,
        @Json(name = "type") val type: String? = null
)
