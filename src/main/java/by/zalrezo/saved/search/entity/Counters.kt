/*
 * Holds two optional integer counts, read from the JSON fields total and new.
 */
package by.zalrezo.saved.search.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Counters(
    @Json(name = "total")
    val total: Int?,
    @Json(name = "new")
    val new: Int?
)
