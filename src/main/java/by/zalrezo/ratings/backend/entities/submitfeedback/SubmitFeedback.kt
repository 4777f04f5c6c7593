/*
 * Request body for one feedback submission. It holds the template id, the answers to each question
 * and an optional text review.
 */
package by.zalrezo.ratings.backend.entities.submitfeedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The id property is written under the JSON key template_id, not id.
 */
@JsonClass(generateAdapter = true)
class SubmitFeedback(
    @Json(name = "template_id") val id: Int,
    @Json(name = "questions") val questions: List<SubmitFeedbackQuestion>,
    @Json(name = "text_review") val textReview: SubmitFeedbackTextReview?,
)
