/*
 * Holds a delta sync reply with changed messages, read and deletes string lists, and a sync stamp.
 * Every field defaults to empty, so a constructor call may omit any of them.
 */
package by.zalrezo.messaging.base.backend.entity.websocketresponse

import by.zalrezo.messaging.base.backend.entity.ConversationMessageResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationSyncWithDeltaResponse(
        @Json(name = "updates") val updates: List<ConversationMessageResponse> = emptyList(),
        @Json(name = "read") val read: List<String> = emptyList(),
        @Json(name = "deletes") val deletes: List<String> = emptyList(),
        @Json(name = "last_sync_ts") val lastSyncTS: String = ""
)
