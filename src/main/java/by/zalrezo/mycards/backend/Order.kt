/*
 * Describes an order: optional additional data, amount, currency, description and tracking id,
 * each mapped from its JSON key.
 */
package by.zalrezo.mycards.backend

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
