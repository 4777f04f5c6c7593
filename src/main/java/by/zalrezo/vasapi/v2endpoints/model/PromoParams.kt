/*
 * Carries an optional image URL from the "image_url" key, which is null when the key is absent.
 */
package by.zalrezo.vasapi.v2endpoints.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoParams(
    @Json(name = "image_url")
    val imageUrl: String? = null
)
