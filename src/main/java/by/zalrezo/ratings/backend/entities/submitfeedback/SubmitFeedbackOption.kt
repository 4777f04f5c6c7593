package by.zalrezo.ratings.backend.entities.submitfeedback

import moshi.Json
import moshi.JsonClass

/**
 * Only "id" is read; any other keys in the object are skipped by the generated adapter.
 */
@JsonClass(generateAdapter = true)
class SubmitFeedbackOption(
    @Json(name = "id") val id: Int,
)
