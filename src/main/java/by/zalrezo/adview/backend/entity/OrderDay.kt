package by.zalrezo.adview.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dj0.f_2

/**
 * Both fields are required; the adapter throws if either is missing or null.
 */
@JsonClass(generateAdapter = true)
class OrderDay(
    @Json(name = "ad_id") val adId: Long,
    @Json(name = "date") val date: f_2
)
