/*
 * One page of saved searches, with an optional cursor string, both read from JSON.
 */
package by.zalrezo.saved.search.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavedSearches(
    @Json(name = "items")
    val savedSearches: List<SavedSearch>?,
    @Json(name = "cursor")
    val cursor: String?
)
