/*
 * Holds two integers and two strings, each required, stored under JSON keys equal to the property
 * names.
 */
package by.zalrezo.sharedmodels.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Span(
    @Json(name = "start" )
    val start: Int,
    @Json(name = "end" )
    val end: Int,
    @Json(name = "style" )
    val style: String,
    @Json(name = "content" )
    val content: String
    )
