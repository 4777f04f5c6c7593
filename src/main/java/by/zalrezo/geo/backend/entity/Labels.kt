/*
 * Holds four optional strings from the keys "ru", "ru_pred", "by" and "by_pred".
 */
package by.zalrezo.geo.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Labels(
  @Json(name = "ru") val ru: String? = null,
  @Json(name = "ru_pred") val ruPred: String? = null,
  @Json(name = "by") val by: String? = null,
  @Json(name = "by_pred") val byPred: String? = null
)
