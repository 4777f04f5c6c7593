package by.zalrezo.messaging.base.backend.entity.websocketresponse

import by.zalrezo.messaging.base.backend.entity.ConversationResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Reply to the inbox delta sync: changed conversations, deleted conversation ids and the sync
 * time to store for the next delta. All fields have defaults, so an empty JSON object parses into
 * empty lists and an empty lastSyncTS.
 */
@JsonClass(generateAdapter = true)
data class SyncWithDeltaResponse(
    @Json(name = "updates") val updates: List<ConversationResponse> = emptyList(),
    @Json(name = "deletes") val deletes: List<String> = emptyList(),
    @Json(name = "last_sync_ts") val lastSyncTS: String = ""
)
