/*
 * Request body carrying a single required ad id, serialized as ad_id.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatedOrderIDRequest(
    @Json(name = "ad_id") val adId: String
)
