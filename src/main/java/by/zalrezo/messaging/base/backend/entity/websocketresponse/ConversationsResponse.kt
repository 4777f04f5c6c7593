/*
 * Model of a JSON page of conversations. offset, limit, items and lastSyncTS fall back to 0 or the
 * empty string when absent, while conversations may be null.
 */
package by.zalrezo.messaging.base.backend.entity.websocketresponse

import by.zalrezo.messaging.base.backend.entity.ConversationResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationsResponse(
    @Json(name = "offset") val offset: Int = 0,
    @Json(name = "limit") val limit: Int = 0,
    @Json(name = "items") val items: Int = 0,
    @Json(name = "last_sync_ts") val lastSyncTS: String = "",
    @Json(name = "conversations") val conversations: List<ConversationResponse>?
)
