/*
 * Wraps a single required, non-nullable activated flag read from the JSON key of the same name.
 */
package by.zalrezo.delivery.legacy.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyveTra(
    @Json(name = "activated")
    val activated: Boolean,
)
