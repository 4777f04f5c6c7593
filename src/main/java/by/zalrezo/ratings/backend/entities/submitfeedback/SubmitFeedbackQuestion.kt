/*
 * Moshi model for one answered question in a submission. It carries the score as a string, a
 * skipped flag and its checkbox groups.
 */
package by.zalrezo.ratings.backend.entities.submitfeedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubmitFeedbackQuestion(
    @Json(name = "id") val id: Int,
    @Json(name = "score") val score: String,
    @Json(name = "skipped") val skipped: Boolean,
    @Json(name = "checkboxes") val checkboxes: List<SubmitFeedbackCheckboxes>,
)
