/*
 * Maps an optional "rule" object of string pairs to values, and a required "ref" string.
 */
package by.zalrezo.taxonomy.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParametersOrderRule(
    @Json(name = "rule")
    val values : Map<String, String>?,
    @Json(name = "ref")
    val ref: String
)
