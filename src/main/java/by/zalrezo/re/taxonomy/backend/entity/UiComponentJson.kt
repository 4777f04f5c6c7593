/*
 * Carries an optional type and fallback type, read from the JSON keys "type" and "fallback_type".
 */
package by.zalrezo.re.taxonomy.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UiComponentJson(
    @Json(name = "type") val type: String?,
    @Json(name = "fallback_type") val fallbackType: String?
)
