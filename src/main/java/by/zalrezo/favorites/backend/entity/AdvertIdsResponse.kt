/*
 * Wraps a nullable list of Long values under the JSON key "ids".
 */
package by.zalrezo.favorites.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertIdsResponse(
    @Json(name = "ids")
    val ids: List<Long>?,
)
