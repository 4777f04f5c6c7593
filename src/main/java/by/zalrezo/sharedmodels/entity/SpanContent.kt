/*
 * Holds a required text string plus an optional Span list, header and button, each defaulting to
 * null when not supplied.
 */
package by.zalrezo.sharedmodels.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpanContent(
    @Json(name = "text" )
    val text: String,
    @Json(name = "spans" )
    val spans: List<Span>? = null,
    @Json(name = "header" )
    val header: String? = null,
    @Json(name = "button" )
    val button: String? = null

)
