/*
 * Pairs a parameter name with its structured value; both are required in JSON.
 */
package by.zalrezo.searchapi.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchQuerySuggestParam(
    @Json(name = "name") val name: String,
    @Json(name = "value") val value: SearchQuerySuggestParamValue)
