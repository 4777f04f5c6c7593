/*
 * Authorization details; status is required, while challenge is optional and defaults to null.
 */
package by.zalrezo.core.network.interceptor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Authorize(
    @Json(name = "challenge") val challenge: String? = null,
    @Json(name = "status") val status: String
)
