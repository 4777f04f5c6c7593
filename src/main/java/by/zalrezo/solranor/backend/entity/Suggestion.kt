/*
 * One category-count bucket from the suggestions response; every field is nullable and mapped by
 * its JSON key.
 */
package by.zalrezo.solranor.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Suggestion(
    @Json(name = "category") val category: Suggestions.Category?,
    @Json(name = "parent") val parent: Suggestions.Parent?,
    @Json(name = "count") val count: Int?
)
