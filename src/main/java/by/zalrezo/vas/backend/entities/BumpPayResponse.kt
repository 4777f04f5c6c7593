/*
 * Holds a payment reply as six optional fields read from snake_case JSON keys; each field defaults
 * to null, so any key may be absent.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BumpPayResponse(
    @Json(name = "code")
    val code: String? = null,

    @Json(name = "http")
    val http: Http? = null,

    @Json(name = "message")
    val message: String? = null,

    @Json(name = "status")
    val status: String? = null,

    @Json(name = "payload")
    val payload: Payload? = null,

    @Json(name = "order_id")
    val orderId: String? = null,
)
