/*
 * Holds a gateway selection as three optional strings, each null by default and mapped to
 * snake_case JSON keys.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectedGateway(
    @Json(name = "payment_gateway_id")
    val paymentGatewayId: String? = null,
    @Json(name = "provider")
    val provider: String? = null,
    @Json(name = "type")
    val type: String? = null
)
