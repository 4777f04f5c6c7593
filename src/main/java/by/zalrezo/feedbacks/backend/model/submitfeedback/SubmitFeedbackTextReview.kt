/*
 * A text answer made of an id and its answer string, mapped to the JSON keys id and answer.
 */
package by.zalrezo.feedbacks.backend.model.submitfeedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubmitFeedbackTextReview(
    @Json(name = "id") val id: Int,
    @Json(name = "answer") val answer: String
)
