/*
 * Models one suggestion bucket with an optional category, parent, count and key, each mapped to
 * the JSON field of the same name.
 */
package by.zalrezo.searchapi.backend.legacy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Suggestion(
    @Json(name = "category")
    val category: Suggestions.Category?,
    @Json(name = "parent")
    val parent: Suggestions.Parent?,
    @Json(name = "count")
    val count: Int?,
    @Json(name = "key")
    val key: String?
)
