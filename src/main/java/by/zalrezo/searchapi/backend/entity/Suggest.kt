/*
 * Holds one suggestion: required url and text strings plus an optional list of path strings.
 */
package by.zalrezo.searchapi.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Suggest(
    @Json(name = "url")
    val url: String,

    @Json(name = "text")
    val text: String,

    @Json(name = "path")
    val path: List<String>?,
)
