/*
 * Holds one feedback as received in JSON, with each property mapped to its snake_case key. Every
 * property except id has a default, so a payload may omit any key but id.
 */
package by.zalrezo.feedbacks.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * The default for published is true, unlike the other flags.
 */
@JsonClass(generateAdapter = true)
class FeedbackResponse(
        @Json(name = "id") val id: String,
        @Json(name = "sender_id") val senderId: String? = null,
        @Json(name = "checkboxes") val checkboxes: List<String> = emptyList(),
        @Json(name = "created_at") val createdAt: ZonedDateTime? = null,
        @Json(name = "extra") val senderInfo: FeedbackExtraResponse? = null,
        @Json(name = "text_review") val text: String? = null,
        @Json(name = "score") val score: String? = null,
        @Json(name = "reply") val reply: FeedbackReplyResponse? = null,
        @Json(name = "images") val images: List<FeedbackImageResponse> = emptyList(),
        @Json(name = "is_seller") val isSeller: Boolean = false,
        @Json(name = "segment") val segmentType: FeedbackSegmentType? = null,
        @Json(name = "complaint_allowed") val isComplaintAllowed: Boolean = false,
        @Json(name = "published") val published: Boolean = true
)
