/*
 * Wraps a JSON response whose result object holds a buckets array of Suggestion entries. The
 * nested Category and Parent types each hold an id and optional labels.
 */
package by.zalrezo.searchapi.backend.legacy

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Suggestions(
    @Json(name = "result")
    val result: Result?
) {
    @JsonClass(generateAdapter = true)
    data class Result(
        @Json(name = "buckets")
        val suggestions: List<Suggestion> = emptyList()
    )

    @JsonClass(generateAdapter = true)
    data class Parent(
        @Json(name = "labels")
            val label: LocalizedValue?,
        @Json(name = "id")
            val id: Long
    )

    @JsonClass(generateAdapter = true)
    data class Category(
        @Json(name = "labels")
            val label: LocalizedValue?,
        @Json(name = "id")
            val id: Long
    )

    /**
     * Gives an empty list rather than null when result is absent, so callers can iterate without
     * checks.
     */
    val suggestionsList: List<Suggestion>
        get() = result?.suggestions ?: emptyList()
}
