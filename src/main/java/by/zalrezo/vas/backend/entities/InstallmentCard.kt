/*
 * Holds an icon string and a name, both required and read from matching JSON keys.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstallmentCard(
  @Json(name = "icon")
  val icon: String,
  @Json(name = "name")
  val name: String
)
