/*
 * Feedback submission payload mapped to JSON by Moshi; only template_id is required, and
 * segmentType has no @Json name, so its JSON key is segmentType itself.
 */
package by.zalrezo.feedbacks.backend.model.submitfeedback

import by.zalrezo.feedbacks.entities.FeedbackSegmentType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent keys take these defaults, so a missing image_ids gives an empty list, but an explicit
 * JSON null gives null.
 */
@JsonClass(generateAdapter = true)
data class SubmitFeedback(
    @Json(name = "template_id") val id: Int,
    @Json(name = "segment") val segment: Int? = null,
    @Json(name = "ad_id") val adId: Long? = null,
    @Json(name = "advertiser_id") val userId: String? = null,
    @Json(name = "feedback_id") val feedbackId: String? = null,
    @Json(name = "questions") val questions: List<SubmitFeedbackQuestion> = emptyList(),
    @Json(name = "text_review") val textReview: SubmitFeedbackTextReview? = null,
    @Json(name = "image_ids") val images: List<String>? = emptyList(),
    val segmentType: FeedbackSegmentType = FeedbackSegmentType.REGULAR
)
