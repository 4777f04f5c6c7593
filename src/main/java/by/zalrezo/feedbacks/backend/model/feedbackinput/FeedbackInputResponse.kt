/*
 * Pairs the template with the extra recipient details; both are required and non-null.
 */
package by.zalrezo.feedbacks.backend.model.feedbackinput

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeedbackInputResponse(
    @Json(name = "template") val template: FeedbackInputTemplateResponse,
    @Json(name = "extra") val extra: FeedbackInputExtraResponse
)
