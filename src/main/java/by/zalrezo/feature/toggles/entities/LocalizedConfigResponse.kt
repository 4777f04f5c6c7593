/*
 * Wraps an optional Config read from the "config" key; absent means null.
 */
package by.zalrezo.feature.toggles.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalizedConfigResponse(
    @Json(name = "config") val config: Config? = null
)
