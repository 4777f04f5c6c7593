/*
 * Pairs the parameter definitions with their ordering, and both JSON keys, parameters and
 * parameters_order, are required.
 */
package by.zalrezo.re.taxonomy.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParametersMetadataJson(
    @Json(name = "parameters") val parameters: ParametersJson,
    @Json(name = "parameters_order") val parametersOrder: ParameterOrdersJson
)
