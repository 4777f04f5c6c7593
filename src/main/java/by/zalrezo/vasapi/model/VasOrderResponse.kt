/*
 * One page of orders: limit and offset are required, while total and orders may be null or absent.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class VasOrderResponse(
    @Json(name = "limit")
    val limit: Int,

    @Json(name = "offset")
    val offset: Int,

    @Json(name = "total")
    val total: Int?,

    @Json(name = "orders")
    val orders: List<VasOrder>?
)
