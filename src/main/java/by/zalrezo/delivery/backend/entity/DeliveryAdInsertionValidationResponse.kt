/*
 * Seller validation result combining an optional offer, order and delivery address, each decoded
 * by its own adapter.
 */
package by.zalrezo.delivery.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryAdInsertionValidationResponse(
    @Json(name = "offer") val aiOffer: AIOffer?,
    @Json(name = "order") val aiOrder: AIOrder?,
    @Json(name = "delivery_address") val deliveryAddress: DeliveryAddressResponse?
)
