/*
 * Result of DeliveryApi.validateAIParams; each of its three parts is null when its key is absent
 * or null.
 */
package by.zalrezo.delivery.legacy.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryAdInsertionValidationResponse(
    @Json(name = "offer") val aiOffer: AIOffer?,
    @Json(name = "order") val aiOrder: AIOrder?,
    @Json(name = "delivery_address") val deliveryAddress: DeliveryAddressResponse?,
)
