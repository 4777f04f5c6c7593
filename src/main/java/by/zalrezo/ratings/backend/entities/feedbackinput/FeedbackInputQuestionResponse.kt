/*
 * Holds one question read from JSON: its numeric id, its title and a checkboxes object, all
 * required.
 */
package by.zalrezo.ratings.backend.entities.feedbackinput

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeedbackInputQuestionResponse(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "checkboxes") val checkboxes: FeedbackInputCheckboxesResponse
)
