/*
 * Moshi model that wraps a single option id as a JSON object with one key, id.
 */
package by.zalrezo.ratings.backend.entities.submitfeedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubmitFeedbackOption(
    @Json(name = "id") val id: Int,
)
