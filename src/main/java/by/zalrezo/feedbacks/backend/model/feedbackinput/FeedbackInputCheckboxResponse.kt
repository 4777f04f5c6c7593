/*
 * Holds one checkbox group read from JSON: an integer type, a title, and its RatingString options.
 */
package by.zalrezo.feedbacks.backend.model.feedbackinput

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeedbackInputCheckboxResponse(
    @Json(name = "type") val type: Int,
    @Json(name = "title") val title: String,
    @Json(name = "options") val options: List<RatingString>
)
