/*
 * Models a JSON object holding a "deduplication_key" string, parameters keyed by Long id under
 * "refs", and ParameterRule entries under "rules".
 */
package by.zalrezo.re.taxonomy.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParametersJson(
    @Json(name = "deduplication_key") val deduplicationKey: String,
    @Json(name = "refs") val params: Map<Long, ParamJson>,
    @Json(name = "rules") val rules: List<ParameterRule>
)
