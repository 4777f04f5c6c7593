/*
 * Holds an uploaded image's id and its download URL, read from download_url.
 */
package by.zalrezo.settings.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageUploaderResponse(
    @Json(name = "id") val id: String,
    @Json(name = "download_url") val url: String
)
