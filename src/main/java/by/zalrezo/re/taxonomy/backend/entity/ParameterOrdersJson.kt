/*
 * Models a JSON object whose "refs" maps string keys to string lists and whose "rules" lists
 * ParametersOrderRule entries.
 */
package by.zalrezo.re.taxonomy.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParameterOrdersJson(
    @Json(name = "refs") val orders: Map<String, List<String>>,
    @Json(name = "rules") val rules: List<ParametersOrderRule>
)
