package by.zalrezo.myads.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Models thumbnail.
 */
@JsonClass(generateAdapter = true)
class Thumb(
    @Json(name = "image_id") val imageId: String?,
    @Json(name = "media_storage") val mediaStorage: String?,
    @Json(name = "path") val path: String?,
    @Json(name = "yams_storage") val isYams: Boolean?
)
