/*
 * Model of the JSON result of creating a conversation, with four required properties; both
 * timestamps are parsed as ZonedDateTime.
 */
package by.zalrezo.messaging.base.backend.entity.websocketresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
class CreateConversationResponse(
    @Json(name = "conversation_id") val conversationId: String,
    @Json(name = "message_id") val messageId: String,
    @Json(name = "message_created_at") val messageCreatedAt: ZonedDateTime,
    @Json(name = "created_at") val createdAt: ZonedDateTime
)
