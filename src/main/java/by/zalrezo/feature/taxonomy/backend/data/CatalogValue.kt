/*
 * Holds one catalog entry as decoded from JSON: its value, its localized labels read from the key
 * labels, and its string parameters.
 */
package by.zalrezo.feature.taxonomy.backend.data

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CatalogValue(
  @Json(name = "value")
  val value: String,
  @Json(name = "labels")
  val label: LocalizedValue,
  @Json(name = "params")
  val params: Map<String, String>
)
