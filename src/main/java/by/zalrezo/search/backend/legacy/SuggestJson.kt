/*
 * A suggestion key from JSON, required and non-null, with an optional count.
 */
package by.zalrezo.search.backend.legacy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestJson(
    @Json(name = "key")
    val key: String,

    @Json(name = "count")
    val count: Int?
)
