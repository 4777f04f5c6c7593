/*
 * Wraps the response's top-level result object, which may be absent or null.
 */
package by.zalrezo.searchapi.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchQuerySuggestions(
        @Json(name = "result") val result: SearchQuerySuggestionsResult?
)
