/*
 * Holds an image upload reply with an optional link and an optional error map.
 */
package by.zalrezo.solranor.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageUploadBlocket(
    @Json(name = "img_link")
    val uri: String?,
    @Json(name = "errors")
    val errors: Map<String, String>?,
)
