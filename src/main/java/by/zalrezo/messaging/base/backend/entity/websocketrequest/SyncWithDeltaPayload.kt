/*
 * Request body for delta sync: a list of conversation ids and the last sync time, kept as a plain
 * string, both required.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SyncWithDeltaPayload(
    @Json(name = "conv_ids")
    val conversationIds: List<String>,
    @Json(name = "last_sync_time")
    val lastSyncTime: String
)
