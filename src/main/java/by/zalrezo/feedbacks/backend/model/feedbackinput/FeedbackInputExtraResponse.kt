/*
 * Holds the recipient's name, an optional avatar URL and the ad subject; only the avatar may be
 * absent or null.
 */
package by.zalrezo.feedbacks.backend.model.feedbackinput

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeedbackInputExtraResponse(
    @Json(name = "recipient_name") val name: String,
    @Json(name = "recipient_avatar_url") val image: String? = null,
    @Json(name = "ad_subject") val adSubject: String
)
