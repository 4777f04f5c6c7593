/*
 * Holds a feedback id string with a template and an extra block, read from feedback_id, template
 * and extra, all required.
 */
package by.zalrezo.feedbacks.backend.model.feedbackinput

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class IxleViaResponse(
    @Json(name = "feedback_id") val feedbackId: String,
    @Json(name = "template") val template: FeedbackInputTemplateResponse,
    @Json(name = "extra") val extra: FeedbackInputExtraResponse
)
