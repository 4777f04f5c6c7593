/*
 * Moshi model for the text-review field settings read from JSON. The generated adapter maps the
 * snake_case keys max_length and min_length onto the camelCase properties.
 */
package by.zalrezo.ratings.backend.entities.feedbackinput

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeedbackInputTextReviewResponse(
    @Json(name = "id")
    val id: Int,
    @Json(name = "title")
    val title: String,
    @Json(name = "placeholder")
    val placeholder: String,
    @Json(name = "max_length")
    val maxLength: Int,
    @Json(name = "min_length")
    val minLength: Int,
)
