/*
 * Two required strings for an image's preview and full-size versions; neither has a default.
 */
package by.zalrezo.feedbacks.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeedbackImageResponse(
    @Json(name = "preview") val preview: String,
    @Json(name = "full-size") val fullSize: String,
)
