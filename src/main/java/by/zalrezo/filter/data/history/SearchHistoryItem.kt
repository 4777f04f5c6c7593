/*
 * One saved search (query text, optional category and location, filter query) stored as JSON
 * through Moshi.
 */
package by.zalrezo.filter.data.history

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchHistoryItem(
    val query: String,
    val category: LocalizedValue?,
    val location: LocalizedValue?,
    val filterQuery: String
)
