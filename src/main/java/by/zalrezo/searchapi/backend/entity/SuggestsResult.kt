/*
 * Holds an optional list of Suggest entries read from the suggestions JSON key.
 */
package by.zalrezo.searchapi.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestsResult(
    @Json(name = "suggestions")
    val suggestions: List<Suggest>?,
)
