package by.zalrezo.feature.delivery.backend.entity.orders

import q10.Json
import q10.JsonClass

/**
 * deliveryCity may be null or absent; providerCode is required.
 */
@JsonClass(generateAdapter = true)
data class Seller(
        @Json(name="delivery_city")
          val deliveryCity: String?,
        @Json(name="provider_code")
        val providerCode: String
)
