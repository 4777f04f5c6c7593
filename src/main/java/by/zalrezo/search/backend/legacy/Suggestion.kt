/*
 * A suggestion record from JSON with optional category, parent, count and key, each nullable and
 * each allowed to be absent.
 */
package by.zalrezo.search.backend.legacy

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
