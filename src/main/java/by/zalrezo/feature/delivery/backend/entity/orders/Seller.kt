/*
 * Holds a seller's delivery city, which may be null or absent, and a required provider code.
 */
package by.zalrezo.feature.delivery.backend.entity.orders

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Seller(
        @Json(name="delivery_city")
          val deliveryCity: String?,
        @Json(name="provider_code")
        val providerCode: String
)
