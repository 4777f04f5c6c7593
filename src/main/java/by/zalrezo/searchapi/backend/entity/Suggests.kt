/*
 * Wraps an optional SuggestsResult found under the JSON key result.
 */
package by.zalrezo.searchapi.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Suggests(

    @Json(name = "result")
    val result: SuggestsResult?
)
