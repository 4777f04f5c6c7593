/*
 * Moshi model for one group of chosen answers: the selected option ids plus an integer type.
 */
package by.zalrezo.ratings.backend.entities.submitfeedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubmitFeedbackCheckboxes(
    @Json(name = "options") val ids: List<Int>,
    @Json(name = "type") val type: Int,
)
