/*
 * Wraps a single required search query string, read from the query field.
 */
package by.zalrezo.saved.search.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Query(
    @Json(name = "query")
    val query: String
)
