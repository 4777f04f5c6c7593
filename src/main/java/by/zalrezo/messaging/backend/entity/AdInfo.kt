/*
 * Moshi model of an ad summary; each field defaults to empty or zero when omitted.
 */
package by.zalrezo.messaging.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdInfo(
    @Json(name = "subject") val subject: String = "",
    @Json(name = "image_url") val imageUrl: String = "",
    @Json(name = "id") val id: Int = 0
)
