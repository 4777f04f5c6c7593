/*
 * The answer to one question: its id, a score carried as a string, whether it was skipped, and its
 * checkbox groups, all required.
 */
package by.zalrezo.feedbacks.backend.model.submitfeedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubmitFeedbackQuestion(
    @Json(name = "id") val id: Int,
    @Json(name = "score") val score: String,
    @Json(name = "skipped") val skipped: Boolean,
    @Json(name = "checkboxes") val checkboxes: List<SubmitFeedbackCheckboxes>
)
