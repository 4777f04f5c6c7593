/*
 * Describes one cancellation reason: a required key and label, and a comment_required flag that
 * defaults to false.
 */
package by.zalrezo.feature.delivery.backend.entity.orders

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancellationReason(
    @Json(name = "key") val id: String,
    @Json(name = "label") val text: String,
    @Json(name = "comment_required") val hasAdditionalText: Boolean = false,
)
