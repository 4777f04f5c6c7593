/*
 * Three optional lists of Long values under the JSON keys big, mini and vertical; absent keys stay
 * null.
 */
package by.zalrezo.feature.toggles.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DefaultListingType(
    @Json(name = "big") val big: List<Long>?,
    @Json(name = "mini") val mini: List<Long>?,
    @Json(name = "vertical") val vertical: List<Long>?
)
