/*
 * Pairs the JSON keys "parameters" and "parameters_order" with properties; both keys are required
 * and non-null.
 */
package by.zalrezo.taxonomy.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParametersMetadataJson(
    @Json(name = "parameters")
    val parameters: ParametersJson,
    @Json(name = "parameters_order")
    val parametersOrder: ParameterOrdersJson
)
