/*
 * Holds the formatted_address string from JSON, null when the key is absent.
 */
package by.zalrezo.geo.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestAddress(
    @Json(name = "formatted_address")
    val formattedAddress: String? = null
)
