/*
 * Holds a rating entry's id and its two localized texts, read from JSON fields "id", "ru" and
 * "by".
 */
package by.zalrezo.ratings.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RatingLocalizedEntity(
    @Json(name = "id") val id: Int,
    @Json(name = "ru") val ru: String,
    @Json(name = "by") val by: String
)
