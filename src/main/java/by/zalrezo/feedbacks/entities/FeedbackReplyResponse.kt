/*
 * Describes one feedback reply in JSON. Only id is required; the other fields default to null or
 * false. created_at is read through a ZonedDateTime adapter that must be given to Moshi, and extra
 * nests a FeedbackExtraResponse.
 */
package by.zalrezo.feedbacks.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
class FeedbackReplyResponse(
    @Json(name = "id") val id: String,
    @Json(name = "sender_id") val senderId: String? = null,
    @Json(name = "text_review") val text: String? = null,
    @Json(name = "created_at") val createdAt: ZonedDateTime? = null,
    @Json(name = "extra") val extra: FeedbackExtraResponse? = null,
    @Json(name = "is_seller") val isSeller: Boolean = false,
    @Json(name = "complaint_allowed") val isComplaintAllowed: Boolean = false,
)
