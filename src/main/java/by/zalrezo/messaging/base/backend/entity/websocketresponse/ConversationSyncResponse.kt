/*
 * Carries one page of conversation messages from a sync reply, with counts and the oldest
 * message's id and time, plus a last sync stamp that defaults to an empty string.
 */
package by.zalrezo.messaging.base.backend.entity.websocketresponse

import by.zalrezo.messaging.base.backend.entity.ConversationMessageResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class ConversationSyncResponse(
    @Json(name = "items") val items: Int,
    @Json(name = "limit") val limit: Int,
    @Json(name = "oldest_message_ts") val oldestMessageTS: ZonedDateTime,
    @Json(name = "oldest_message_id") val oldestMessageId: String,
    @Json(name = "last_sync_ts") val lastSyncTS: String = "",
    @Json(name = "messages") val messages: List<ConversationMessageResponse>
)
