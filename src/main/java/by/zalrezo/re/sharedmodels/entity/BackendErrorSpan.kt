package by.zalrezo.re.sharedmodels.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A backend error that carries a label to show: its code, its message and the label text with
 * its spans. All three are required.
 */
@JsonClass(generateAdapter = true)
data class BackendErrorSpan(
    @Json(name = "code")
    val code: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "label")
    val label: SpanContent
)
