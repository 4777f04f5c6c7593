/*
 * Describes one suggested parameter: its id, the original and modified request strings, and its
 * values held in a SearchQuerySuggestRegion; all four properties are non-null.
 */
package by.zalrezo.searchapi.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchQuerySuggestParamValue(
    @Json(name = "param_id") val paramId: String,
    @Json(name = "original_request") val originalRequest: String,
    @Json(name = "modified_request")
    val modifiedRequest: String,
    @Json(name = "param_values")
    val paramValues: SearchQuerySuggestRegion
)
