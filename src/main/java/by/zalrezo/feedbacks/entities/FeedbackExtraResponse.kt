/*
 * Optional sender name, avatar image and ad subject from JSON; any absent field stays null.
 */
package by.zalrezo.feedbacks.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeedbackExtraResponse(
    @Json(name = "sender_name") val name: String? = null,
    @Json(name = "sender_avatar_url") val image: String? = null,
    @Json(name = "ad_subject") val adSubject: String? = null,
)
