/*
 * Holds a nullable balance and advert total read from the JSON keys balance and total_ads.
 */
package by.zalrezo.menu.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Counters(
        @Json(name = "balance") val balance: Int?,
        @Json(name = "total_ads") val myAdverts: Int?
)
