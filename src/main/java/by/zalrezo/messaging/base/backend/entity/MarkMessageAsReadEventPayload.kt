/*
 * Holds a message ID and an incoming flag, carried in JSON as message_id and incoming.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class MarkMessageAsReadEventPayload(
        @Json(name = "incoming") val isIncoming: Boolean,
        /* ID сообщения */
        @Json(name = "message_id") val id: String
)
