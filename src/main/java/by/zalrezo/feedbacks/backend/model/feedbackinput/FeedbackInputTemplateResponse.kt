/*
 * Holds a template read from JSON. template_id and text_review_enabled are required, question and
 * text_review may be null, and imagesMaxCount defaults to 0.
 */
package by.zalrezo.feedbacks.backend.model.feedbackinput

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeedbackInputTemplateResponse(
    @Json(name = "template_id")
    val templateId: Int,

    @Json(name = "question")
    val question: FeedbackInputQuestionResponse?,

    @Json(name = "text_review")
    val textReview: FeedbackInputTextReviewResponse?,

    @Json(name = "text_review_enabled")
    val isTextReviewEnabled: Boolean,

    @Json(name = "images_max_count")
    val imagesMaxCount: Int = 0
)
