/*
 * Holds one search result group: a postcode and the streets under it, both required.
 */
package by.zalrezo.delivery.datasource.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryAddressesResponse(
  @Json(name = "postcode")
  val postcode: String,
  @Json(name = "addresses")
  val addresses: List<DeliveryAddressResponse>,
)
