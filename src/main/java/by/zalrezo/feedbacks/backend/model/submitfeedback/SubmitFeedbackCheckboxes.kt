/*
 * One checkbox group's selected option ids plus its type; both the JSON options list and the type
 * key are required.
 */
package by.zalrezo.feedbacks.backend.model.submitfeedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubmitFeedbackCheckboxes(
    @Json(name = "options") val ids: List<Int>,
    @Json(name = "type") val type: Int
)
