/*
 * Top-level delivery data response, pairing a non-null buyer object with a non-null seller object.
 */
package by.zalrezo.feature.delivery.backend.entity.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BEDeliveryData(
    @Json(name = "buyer") val buyer: Buyer,
    @Json(name = "seller") val seller: Seller
)
