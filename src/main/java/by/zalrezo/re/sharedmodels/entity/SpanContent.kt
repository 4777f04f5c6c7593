/*
 * Holds text plus an optional span list that defaults to null when omitted.
 */
package by.zalrezo.re.sharedmodels.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SpanContent(
    @Json(name = "text")
    val text: String,
    @Json(name = "spans")
    val spans: List<Span>? = null
)
