/*
 * Groups five optional strings, each defaulting to null; JSON keys match the property names except
 * sub_text for subText.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MessageParameters(
  @Json(name = "label") val label: String? = null,
  @Json(name = "header") val header: String? = null,
  @Json(name = "link") val link: String? = null,
  @Json(name = "text") val text: String? = null,
  @Json(name = "sub_text") val subText: String? = null
)
