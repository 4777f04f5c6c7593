/*
 * Text-review input settings: a localized title and placeholder plus integer maximum and minimum
 * lengths, read from snake_case JSON keys; all four are required.
 */
package by.zalrezo.ratings.backend.entities.feedbackinput

import by.zalrezo.ratings.backend.entities.RatingLocalizedEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeedbackInputTextReviewDataResponse(
    @Json(name = "title")
    val title: RatingLocalizedEntity,
    @Json(name = "placeholder")
    val placeholder: RatingLocalizedEntity,
    @Json(name = "max_length")
    val maxLength: Int,
    @Json(name = "min_length")
    val minLength: Int,
)
