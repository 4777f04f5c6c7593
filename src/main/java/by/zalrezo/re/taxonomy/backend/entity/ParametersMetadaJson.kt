/*
 * Holds one ParameterData that is read from or written under the JSON key metadata.
 */
package by.zalrezo.re.taxonomy.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParametersMetadaJson(
    @Json(name = "metadata") val parameterData: ParameterData
)
