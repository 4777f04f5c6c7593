/*
 * Server reply to a product order, with snake_case keys mapped onto four non-null properties that
 * have no defaults.
 */
package by.zalrezo.vasapi.v2endpoints.model

import by.zalrezo.vasapi.model.Payload
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewProductOrderResponse(
    @Json(name= "order_id") val orderId: String,
    @Json(name= "payload") val payload: Payload,
    @Json(name= "request_id") val requestId: String,
    @Json(name= "status") val status: String
)
