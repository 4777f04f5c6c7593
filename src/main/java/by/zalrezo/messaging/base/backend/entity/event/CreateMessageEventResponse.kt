/*
 * Describes one newly created message carried by an event. createdAt, messageId, clientMessageId,
 * text and type have no defaults, so they must be supplied. When their keys are absent, isMine and
 * read default to false, parameters and integration to null, and attachments to an empty list.
 */
package by.zalrezo.messaging.base.backend.entity.event

import by.zalrezo.messaging.base.backend.entity.AttachmentPayload
import by.zalrezo.messaging.base.backend.entity.ConversationIntegrationResponse
import by.zalrezo.messaging.base.backend.entity.MessageParametersResponse
import by.zalrezo.messaging.base.backend.entity.MessageTypeResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
class CreateMessageEventResponse(
  @Json(name = "created_at") val createdAt: ZonedDateTime,
  @Json(name = "message_id") val messageId: String,
  @Json(name = "client_message_id") val clientMessageId: String,
  @Json(name = "is_mine") val isMine: Boolean = false,
  @Json(name = "text") val text: String,
  @Json(name = "type") val type: MessageTypeResponse,
  @Json(name = "read") val read: Boolean = false,
  @Json(name = "parameters") val parameters: MessageParametersResponse? = null,
  @Json(name = "attachments") val attachments: List<AttachmentPayload> = emptyList(),
  @Json(name = "integration") val integration: ConversationIntegrationResponse? = null
)
