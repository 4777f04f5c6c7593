/*
 * Holds a rate's minimum price, read from the JSON key "price_min".
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BookingRate(
  @Json(name = "price_min")
  val minPrice: Long
)
