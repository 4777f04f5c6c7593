/*
 * Top-level parameters payload: a deduplication key, ParamJson entries keyed by Long id under
 * "refs", and a list of rules.
 */
package by.zalrezo.taxonomy.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParametersJson(
    @Json(name = "deduplication_key")
    val deduplicationKey: String,
    @Json(name = "refs")
    val params: Map<Long, ParamJson>,
    @Json(name = "rules")
    val rules: List<ParameterRule>
)
