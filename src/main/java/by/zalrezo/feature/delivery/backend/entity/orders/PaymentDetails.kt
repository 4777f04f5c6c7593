package by.zalrezo.feature.delivery.backend.entity.orders

import q10.Json
import q10.JsonClass

/**
 * Parsed by PaymentDetailsJsonAdapter; "type" is required.
 */
@JsonClass(generateAdapter = true)
data class PaymentDetails(
        @Json(name="type")
        val type: String)
