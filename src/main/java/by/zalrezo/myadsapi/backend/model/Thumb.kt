/*
 * Moshi model for a thumbnail. Every field is nullable, so absent keys or JSON nulls decode to
 * null.
 */
package by.zalrezo.myadsapi.backend.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Thumb(@Json(name = "image_id") val imageId: String?,
            @Json(name = "media_storage") val mediaStorage: String?,
            @Json(name = "path") val path: String?,
            @Json(name = "yams_storage") val isYams: Boolean?)
