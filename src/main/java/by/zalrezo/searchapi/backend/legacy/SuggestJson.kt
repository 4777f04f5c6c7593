/*
 * Models one JSON suggestion entry: a required key string and an optional count.
 */
package by.zalrezo.searchapi.backend.legacy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestJson(
        @Json(name = "key")
        val key: String,
        @Json(name = "count")
        val count: Int?)
