/*
 * Carries a complaint to send: the chosen reason id and the review text, under the JSON keys
 * complaint_reason_id and text_review.
 */
package by.zalrezo.feedbacks.backend.model.complainreasons

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ComplainRequest(
    @Json(name = "complaint_reason_id")
    val id: Int,
    @Json(name = "text_review")
    val text: String
)
