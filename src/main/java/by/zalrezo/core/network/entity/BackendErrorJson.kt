/*
 * Holds one backend error as Moshi reads it; a missing details or label takes its default.
 */
package by.zalrezo.core.network.entity

import by.zalrezo.sharedmodels.entity.SpanContent
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BackendErrorJson(
    val code: String,
    val message: String,
    val details: Map<String, Any> = emptyMap(),
    val label: SpanContent? = null
)
