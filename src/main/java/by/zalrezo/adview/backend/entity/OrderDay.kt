/*
 * One booked day of an order: the advert id and the calendar date.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
class OrderDay(
    @Json(name = "ad_id") val adId: Long,
    @Json(name = "date") val date: LocalDate
)
