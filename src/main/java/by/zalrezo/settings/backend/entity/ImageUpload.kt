/*
 * Pairs an uploaded image's id with its link, both required in JSON.
 */
package by.zalrezo.settings.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageUpload(
    @Json(name = "id") val id: String,
    @Json(name = "link") val link: String
)
