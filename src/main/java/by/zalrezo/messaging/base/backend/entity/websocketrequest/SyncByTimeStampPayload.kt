/*
 * Request body for syncing by timestamp: a required integer limit and an optional last_ts that may
 * be null or absent.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
class SyncByTimeStampPayload(
    @Json(name = "limit")
    val limit: Int,
    @Json(name = "last_ts")
    val lastMessageTs: ZonedDateTime?
)
