/*
 * Declares the paged conversation-sync request, in which lastMessageId and lastSyncTime go out as
 * the oldest_message keys and both may be null.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class ConversationSyncPayload(
    @Json(name = "conversation_id") val conversationId: String,
    @Json(name = "oldest_message_id") val lastMessageId: String?,
    @Json(name = "limit") val limit: Int,
    @Json(name = "oldest_message_ts") val lastSyncTime: ZonedDateTime?
)
