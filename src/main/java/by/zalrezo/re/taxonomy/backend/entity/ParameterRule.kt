/*
 * Models a rule object with an optional string-to-string "rule" map and an optional "refs" list of
 * Long ids.
 */
package by.zalrezo.re.taxonomy.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParameterRule(
    @Json(name = "rule") val values: Map<String, String>?,
    @Json(name = "refs") val paramIds: MutableList<Long>?
)
