/*
 * Wraps ParameterData, which is read from and written under the JSON key "metadata".
 */
package by.zalrezo.taxonomy.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParametersMetadaJson(
  @Json(name = "metadata")
  val parameterData: ParameterData
)
