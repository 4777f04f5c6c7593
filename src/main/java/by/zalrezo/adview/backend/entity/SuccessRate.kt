/*
 * Holds an optional integer rate and show flag, both defaulting to null.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuccessRate(
  @Json(name = "rate")
  val rate: Int? = null,
  @Json(name = "show")
  val show: Boolean? = null
)
