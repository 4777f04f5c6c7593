/*
 * Maps the JSON keys "rule" and "refs". paramIds lazily copies refs into a mutable list with the
 * nulls dropped, and it is empty when refs is missing.
 */
package by.zalrezo.taxonomy.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParameterRule(
    @Json(name = "rule")
    val values: Map<String, String>?,
    @Json(name = "refs")
    val _paramIds: List<Long?>?
) {
    val paramIds: MutableList<Long> by lazy { _paramIds?.filterNotNull()?.toMutableList() ?: mutableListOf() }
}
