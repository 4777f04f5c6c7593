/*
 * Models a JSON response whose optional "result" object holds a "buckets" array of Suggestion
 * items, which callers read as one flat list through suggestionsList. Category and Parent each
 * pair an optional localized label with a required numeric id.
 */
package by.zalrezo.search.backend.legacy

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Suggestions(
    @Json(name = "result")
    val result: Result?
) {
    /**
     * Gives an empty list when result is absent, so callers never see null.
     */
    val suggestionsList: List<Suggestion> get() {
        return result?.suggestions.orEmpty()
    }

    @JsonClass(generateAdapter = true)
    data class Result(
        @Json(name = "buckets")
        val suggestions: List<Suggestion> = emptyList(),
    )

    @JsonClass(generateAdapter = true)
    data class Category(
        @Json(name = "labels")
        val label: LocalizedValue?,
        @Json(name = "id")
        val id: Long
    )

    @JsonClass(generateAdapter = true)
    data class Parent(
        @Json(name = "labels")
        val label: LocalizedValue?,
        @Json(name = "id")
        val id: Long
    )
}
