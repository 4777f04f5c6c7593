/*
 * Holds one styled range: start and end offsets, a style name and its content.
 */
package by.zalrezo.re.sharedmodels.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Span(
    @Json(name = "start")
    val start: Int,
    @Json(name = "end")
    val end: Int,
    @Json(name = "style")
    val style: String,
    @Json(name = "content")
    val content: String
)
