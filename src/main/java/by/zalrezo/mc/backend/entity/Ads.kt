package by.zalrezo.mc.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The messaging backend's list of adverts, under "ads".
 */
@JsonClass(generateAdapter = true)
data class Ads(
    @Json(name = "ads") val ads: List<Ad>,
)
