/*
 * Holds a template and an EditFeedback under the JSON keys template and data, both required and
 * non-null.
 */
package by.zalrezo.feedbacks.backend.model.feedbackinput

import by.zalrezo.feedbacks.backend.model.submitfeedback.EditFeedback
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeedbackInputUpdateResponse(
    @Json(name = "template") val template: FeedbackInputResponse,
    @Json(name = "data") val data: EditFeedback
)
