/*
 * Holds an overall feedback score and the number of ratings behind it, read from the overall_score
 * and received_count JSON fields.
 */
package by.zalrezo.subscriptions.backend.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackResponse(
    @Json(name = "overall_score") val score: Float,
    @Json(name = "received_count") val scoreCount: Int
)
