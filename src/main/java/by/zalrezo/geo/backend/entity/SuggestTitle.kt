/*
 * Holds the title string read from the JSON key text, null when the key is absent.
 */
package by.zalrezo.geo.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestTitle(
    @Json(name = "text")
    val text: String? = null
)
