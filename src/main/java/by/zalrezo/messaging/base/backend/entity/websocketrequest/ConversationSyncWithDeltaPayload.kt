/*
 * Declares the delta-sync request; lastSyncTime is an opaque string here, not a parsed
 * ZonedDateTime.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationSyncWithDeltaPayload(
    @Json(name = "conversation_id")
    val conversationId: String,
    @Json(name = "last_sync_time")
    val lastSyncTime: String
)
