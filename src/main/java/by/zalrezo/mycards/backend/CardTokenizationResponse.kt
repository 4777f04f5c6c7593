/*
 * Holds a response whose six JSON fields, including nested Http and Data values, are all nullable
 * and default to null.
 */
package by.zalrezo.mycards.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardTokenizationResponse(
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "http")
    val http: Http? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "data")
    val `data`: Data? = null,
    @Json(name = "request_id")
    val requestId: String? = null
)
