/*
 * Holds the number carried by a JSON object of the form {"count": n}.
 */
package by.zalrezo.feature.delivery.backend.entity.orders

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrdersCounter(@Json(name="count") val count : Int)
