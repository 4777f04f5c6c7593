/*
 * Wraps the list of cancellation reasons found under the JSON key "reasons".
 */
package by.zalrezo.feature.delivery.backend.entity.orders

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancellationReasonsResponse(
    @Json(name = "reasons") val reasons: List<CancellationReason>
)
