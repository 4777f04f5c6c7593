/*
 * Holds an ad's bump products, metadata and ad info; each field has a non-null default that is
 * used when its JSON key is missing.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BumpResponse(
    @Json(name = "meta")
    val meta: Meta = Meta(),

    @Json(name = "products")
    val bumps: List<Bump> = emptyList(),

    @Json(name = "ad_id")
    val adID: Long = 0L,

    @Json(name = "ad_info")
    val adInfo: AdInfo = AdInfo()
)
