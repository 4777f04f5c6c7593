/*
 * Holds one feedback template: an id, a question object, a text-review object and a flag for
 * whether text review is enabled. All four are required.
 */
package by.zalrezo.ratings.backend.entities.feedbackinput

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeedbackInputTemplateResponse(
    @Json(name = "template_id") val templateId: Int,
    @Json(name = "question") val question: FeedbackInputQuestionResponse,
    @Json(name = "text_review") val textReview: FeedbackInputTextReviewResponse,
    @Json(name = "text_review_enabled") val isTextReviewEnabled: Boolean
)
