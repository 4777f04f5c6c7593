/*
 * Models the category-count response: result holds the list of Suggestion buckets, read from the
 * buckets key, and Category and Parent each carry a localized label and a numeric id.
 */
package by.zalrezo.solranor.backend.entity

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Suggestions(
    @Json(name = "result") val result: Result?
) {
    /**
     * Returns an empty list when result is absent, so callers need no null check.
     */
    fun getSuggestions(): List<Suggestion> {
        return result?.suggestions ?: emptyList()
    }

    @JsonClass(generateAdapter = true)
    data class Result(
        @Json(name = "buckets") val suggestions: List<Suggestion> = emptyList()
    )

    @JsonClass(generateAdapter = true)
    data class Category(
        @Json(name = "labels") val label: LocalizedValue?,
        @Json(name = "id") val id: Long
    )

    @JsonClass(generateAdapter = true)
    data class Parent(
        @Json(name = "labels") val label: LocalizedValue?,
        @Json(name = "id") val id: Long
    )
}
