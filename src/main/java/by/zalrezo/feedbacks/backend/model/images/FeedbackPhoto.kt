/*
 * Wraps one FeedbackImageResponse, read from and written to the JSON key "urls".
 */
package by.zalrezo.feedbacks.backend.model.images

import by.zalrezo.feedbacks.entities.FeedbackImageResponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeedbackPhoto(
    @Json(name = "urls") val image: FeedbackImageResponse
)
