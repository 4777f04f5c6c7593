/*
 * Holds the settings for a complaint's text review: a hint, a placeholder text, and minimum and
 * maximum lengths.
 */
package by.zalrezo.feedbacks.backend.model.complainreasons

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ComplainReasonTextReviewResponse(
    @Json(name = "hint")
    val hint: String,
    @Json(name = "placeholder")
    val placeholder: String,
    @Json(name = "min_length")
    val minLength: Int,
    @Json(name = "max_length")
    val maxLength: Int
)
