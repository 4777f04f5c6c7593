/*
 * An order reference carrying only an optional id, read from the "id" key.
 */
package by.zalrezo.delivery.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class OrderResponse(
  @Json(name = "id")
  public val id: String?,
)
