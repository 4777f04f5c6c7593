/*
 * Holds an optional error code read from JSON, null when the key is absent.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebSocketError(
    @Json(name = "code") val code: String? = null
)
