/*
 * Holds sort orders keyed by reference, read from the JSON key refs, together with the order
 * rules. Both are required.
 */
package by.zalrezo.taxonomy.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParameterOrdersJson(
    @Json(name = "refs") val orders: Map<String, List<String>>,
    @Json(name = "rules") val rules: List<ParametersOrderRule>
)
