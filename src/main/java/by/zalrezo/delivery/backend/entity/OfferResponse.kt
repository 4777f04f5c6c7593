/*
 * An offer reference whose id may be null but whose state must be present.
 */
package by.zalrezo.delivery.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class OfferResponse(
  @Json(name = "id")
  public val id: String?,
  @Json(name = "state")
  public val state: String,
)
