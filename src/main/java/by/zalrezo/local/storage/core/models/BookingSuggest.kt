/*
 * Holds a suggestion's title and query, both required non-null strings.
 */
package by.zalrezo.local.storage.core.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingSuggest(val title: String, val query: String)
