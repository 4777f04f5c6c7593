/*
 * Holds an ad's category, ids, image URL, subject and placement days. Every property is nullable
 * and defaults to null, so JSON may omit any of them.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdInfo(
        @Json(name = "category") val category: Long? = null,
        @Json(name = "id") val id: String? = null,
        @Json(name = "media_id") val mediaId: String? = null,
        @Json(name = "image_url") val imageUrl: String? = null,
        @Json(name = "subject") val subject: String? = null,
        @Json(name = "placement_days") val placementDays: Int? = null
)
