/*
 * Wraps the list of complaint reasons that appears under the JSON key reasons.
 */
package by.zalrezo.feedbacks.backend.model.complainreasons

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ComplainReasonsResponse(
    @Json(name = "reasons")
    val reasons: List<ComplainReasonResponse>
)
