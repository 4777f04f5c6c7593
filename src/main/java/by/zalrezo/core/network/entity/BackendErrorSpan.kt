/*
 * Error entry whose label, unlike the one in BackendErrorJson, is required and non-null.
 */
package by.zalrezo.core.network.entity

import by.zalrezo.sharedmodels.entity.SpanContent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BackendErrorSpan(
    @Json(name = "code")
    val code: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "label")
    val label: SpanContent
)
