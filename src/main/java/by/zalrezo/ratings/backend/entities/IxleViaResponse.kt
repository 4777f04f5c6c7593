/*
 * Holds the result of the pick-a-buyer validation call: a feedback id plus the feedback input
 * template and extra data. All three keys are required and must be non-null.
 */
package by.zalrezo.ratings.backend.entities

import by.zalrezo.ratings.backend.entities.feedbackinput.FeedbackInputExtraResponse
import by.zalrezo.ratings.backend.entities.feedbackinput.FeedbackInputTemplateResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class IxleViaResponse(
	@Json(name = "feedback_id") val feedbackId: String,
	@Json(name = "template") val template: FeedbackInputTemplateResponse,
	@Json(name = "extra") val extra: FeedbackInputExtraResponse
)
