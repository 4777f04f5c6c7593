/*
 * Describes one ad thumbnail image as read from JSON. Every field is nullable, and as a plain
 * class it compares by identity, not by field values.
 */
package by.zalrezo.newdesign.myads.internal.backend.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
public class Thumb(
        @Json(name = "image_id") val imageId: String?,
        @Json(name = "media_storage") val mediaStorage: String?,
        @Json(name = "path") val path: String?,
        @Json(name = "yams_storage") val isYams: Boolean?
)
