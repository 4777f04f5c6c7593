/*
 * Holds one street from the address search: its name, its type, and an optional houses list that
 * is null when the field is absent or null.
 */
package by.zalrezo.delivery.datasource.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryAddressResponse(
  @Json(name = "street")
  val street: String,
  @Json(name = "street_type")
  val streetType: String,
  @Json(name = "houses")
  val houses: List<String>?,
)
