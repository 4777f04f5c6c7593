/*
 * Ad summary read from JSON through Moshi, with each property mapped to a snake_case key. Every
 * property has a default, so a missing key yields an empty string, zero or null instead of a
 * failure.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdInfo(
    @Json(name = "subject") val subject: String = "",
    @Json(name = "image_url") val imageUrl: String = "",
    @Json(name = "id") val id: Long = 0L,
    @Json(name = "price_byn") val priceByn: String? = null,
    @Json(name = "price_eur") val priceEur: String? = null,
    @Json(name = "price_usd") val priceUsd: String? = null,
    @Json(name = "remuneration_type") val remunerationType: String? = null
)
