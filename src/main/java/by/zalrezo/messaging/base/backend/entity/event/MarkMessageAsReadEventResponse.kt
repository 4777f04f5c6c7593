/*
 * Carries a message-read event: the direction flag and the message ID, both required in JSON.
 */
package by.zalrezo.messaging.base.backend.entity.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MarkMessageAsReadEventResponse(
    @Json(name = "incoming")
    val isIncoming: Boolean,

    /**
     * Message ID.
     */
    @Json(name = "message_id")
    val id: String
)
