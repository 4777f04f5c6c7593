/*
 * Holds a feedback question's localized text and its checkbox data, read from the required JSON
 * keys "question" and "checkboxes".
 */
package by.zalrezo.ratings.backend.entities.feedbackinput

import by.zalrezo.ratings.backend.entities.RatingLocalizedEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeedbackInputQuestionDataResponse(
    @Json(name = "question")
    val question: RatingLocalizedEntity,
    @Json(name = "checkboxes")
    val checkboxes: FeedbackInputCheckboxesResponse
)
