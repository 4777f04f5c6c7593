/*
 * Holds one search suggestion: required text plus an optional preferred category, highlighted
 * spans under "hl", and suggested parameters.
 */
package by.zalrezo.searchapi.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchQuerySuggest(
    @Json(name = "text") val text: String,
    @Json(name = "preferred_category") val preferredCategory: String?,
    @Json(name = "hl") val textSpan: List<TextSpan>?,
    @Json(name = "params") val params: List<SearchQuerySuggestParam>?
)
