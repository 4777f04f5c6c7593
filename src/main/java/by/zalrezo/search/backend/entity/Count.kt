/*
 * Wraps a single required integer read from the JSON key count.
 */
package by.zalrezo.search.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Count(
    @Json(name = "count") val count: Int
)
