/*
 * Holds address parts exchanged as snake_case JSON; only countryCode must be present and non-null,
 * and every other field may be absent or null.
 */
package by.zalrezo.card.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen produces ValidationInfoJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class ValidationInfo(
    @Json(name = "country_code") val countryCode: String,
    @Json(name = "area_code") val areaCode: String?,
    @Json(name = "place") val place: String?,
    @Json(name = "street") val street: String?,
    @Json(name = "street_type") val streetType: String?,
    @Json(name = "house") val house: String?,
    @Json(name = "building") val building: String?,
    @Json(name = "flat") val flat: String?
)
