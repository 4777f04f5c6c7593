/*
 * Holds one order's products, payment amount and creation time; balance falls back to an empty
 * string when its JSON key is absent.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
public data class VasOrder(
    @Json(name = "products")
    val products: List<VasOrderProduct>,
    @Json(name = "payment_amount")
    val price: String,
    @Json(name = "balance")
    val balance: String = "",
    @Json(name = "created_at")
    val createdAt: ZonedDateTime
)
