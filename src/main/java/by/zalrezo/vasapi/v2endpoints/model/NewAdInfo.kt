/*
 * Ad description in which category, id, image URL and subject are required non-null strings.
 */
package by.zalrezo.vasapi.v2endpoints.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewAdInfo(
    @Json(name = "category") val category: String,
    @Json(name = "id") val id: String,
    @Json(name = "image_url") val imageUrl: String,
    @Json(name = "subject") val subject: String
)
