/*
 * Holds one up-sell product with Moshi key names. Every property is nullable and defaults to null,
 * and the payment property is read from and written to the "gateway" key.
 */
package by.zalrezo.vasapi.model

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
