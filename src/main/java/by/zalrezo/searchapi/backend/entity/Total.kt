/*
 * Holds one required integer count stored under the JSON key total.
 */
package by.zalrezo.searchapi.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Total(
    @Json(name = "total")
    val total: Int,
)
