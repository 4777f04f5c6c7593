/*
 * One bump option with optional type, name and text, plus its pay methods, which are empty when
 * the JSON omits them.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BumpType(
    @Json(name = "type") val type: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "text") val description: String? = null,
    @Json(name = "pay_methods") val payMethods: List<PaymentMethod> = emptyList()
)
