/*
 * Wraps the address search reply: a required result list of postcode groups.
 */
package by.zalrezo.delivery.datasource.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryAddressesResultResponse(
    @Json(name = "result")
    val result: List<DeliveryAddressesResponse>,
)
