/*
 * Wraps a list of SearchHistory entries, empty by default, for Moshi.
 */
package by.zalrezo.local.storage.core.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingSearchHistoryContent(val items: List<SearchHistory> = emptyList())
