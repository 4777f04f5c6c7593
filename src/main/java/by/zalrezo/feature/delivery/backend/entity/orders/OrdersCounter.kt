package by.zalrezo.feature.delivery.backend.entity.orders

import q10.Json
import q10.JsonClass

/**
 * Parsed by OrdersCounterJsonAdapter; count is required.
 */
@JsonClass(generateAdapter = true)
data class OrdersCounter(@Json(name="count") val count : Int)
