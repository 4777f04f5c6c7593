/*
 * Edit request body: a required template id from "template_id" plus optional questions, text
 * review and image list, each of which may be null.
 */
package by.zalrezo.feedbacks.backend.model.submitfeedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EditFeedback(
    @Json(name = "template_id") val id: Int,
    @Json(name = "questions") val questions: List<SubmitFeedbackQuestion>?,
    @Json(name = "text_review") val textReview: SubmitFeedbackTextReview?,
    @Json(name = "image_ids") val images: List<EditFeedbackImage>?
)
