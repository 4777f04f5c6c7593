package by.zalrezo.feedbacks.backend.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer to deleting a reply: the id of the reply that was removed.
 */
@JsonClass(generateAdapter = true)
class DeleteFeedbackResponse(
    @Json(name = "reply_id") val replyId: String,
)
