/*
 * Describes the body of a send-message websocket request, mapping each property to a snake_case
 * JSON key; conversation_id and attachments may be null, while client_message_id, text, type and
 * created_at must be present.
 */
package by.zalrezo.messaging.base.backend.entity.websocketrequest

import by.zalrezo.messaging.base.backend.entity.AttachmentPayload
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class SendMessagePayload(
    @Json(name = "conversation_id")
    val conversationid: String?,
    @Json(name = "client_message_id")
    val clientMessageId: String,
    @Json(name = "text")
    val text: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "created_at")
    val createdAt: ZonedDateTime,
    @Json(name = "attachments")
    val attachments: List<AttachmentPayload>?
)
