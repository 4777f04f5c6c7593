/*
 * Holds one question: an integer id, a title, and the rating-keyed checkbox lists from
 * FeedbackInputCheckboxesResponse.
 */
package by.zalrezo.feedbacks.backend.model.feedbackinput

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeedbackInputQuestionResponse(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "checkboxes") val checkboxes: FeedbackInputCheckboxesResponse
)
