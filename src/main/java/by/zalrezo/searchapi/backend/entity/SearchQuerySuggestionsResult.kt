/*
 * Holds the suggestion list, which is null when JSON gives no suggestions value.
 */
package by.zalrezo.searchapi.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchQuerySuggestionsResult(
        @Json(name = "suggestions") val suggestions: List<SearchQuerySuggest>?
)
