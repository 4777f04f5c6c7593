/*
 * Models an order as a JSON object with snake_case keys; every property is nullable and defaults
 * to null, so any key may be missing.
 */
package by.zalrezo.mycardsapi.datasource.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Order(
    @Json(name = "additional_data")
    val additionalData: AdditionalDataX? = null,
    @Json(name = "amount")
    val amount: Long? = null,
    @Json(name = "currency")
    val currency: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "tracking_id")
    val trackingId: String? = null
)
