/*
 * Carries an optional string-to-string map under rule and a required ref string.
 */
package by.zalrezo.re.taxonomy.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParametersOrderRule(
    @Json(name = "rule") val values: Map<String, String>?,
    @Json(name = "ref") val ref: String
)
