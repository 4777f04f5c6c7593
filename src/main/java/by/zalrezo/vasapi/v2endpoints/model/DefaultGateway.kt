/*
 * Gateway model whose price and label are optional and default to null.
 */
package by.zalrezo.vasapi.v2endpoints.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DefaultGateway(
    @Json(name = "price") val price: String? = null,
    @Json(name = "label") val label: String? = null
)
