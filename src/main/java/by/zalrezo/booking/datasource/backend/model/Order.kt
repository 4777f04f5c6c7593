/*
 * Holds an order's JSON total and optional prepaid amount, both whole numbers.
 */
package by.zalrezo.booking.datasource.backend.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only "total" lacks a default, so Kotlin callers must pass it.
 */
@JsonClass(generateAdapter = true)
data class Order(
    @Json(name = "total")
    val amount: Long?,
    @Json(name = "prepaid_amount")
    val prepaidAmount: Long? = null
)
