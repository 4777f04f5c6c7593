/*
 * Orders parsed from the user_orders field, which is an empty list when that field is absent.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BookingData(
	@Json(name = "user_orders")
	val orders: List<Order> = emptyList()
)
