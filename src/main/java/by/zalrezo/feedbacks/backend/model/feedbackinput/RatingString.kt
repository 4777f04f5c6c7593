/*
 * Holds a rating option: an integer id and its text, read from the JSON key title.
 */
package by.zalrezo.feedbacks.backend.model.feedbackinput

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RatingString(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val text: String
)
