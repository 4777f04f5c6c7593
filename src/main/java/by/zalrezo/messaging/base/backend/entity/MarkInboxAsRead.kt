package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request to mark a conversation's messages read; isIncoming picks own or others' messages.
 */
@JsonClass(generateAdapter = true)
internal class MarkInboxAsRead(
        /* ID чата */
        @Json(name = "conversation_id") val conversationId: String,
        /* По умолчанию стоит false - пометить как прочитаное свои собственные сообщения. Если true - пометить как прочитаное чужие сообщения */
        @Json(name = "incoming") val isIncoming: Boolean = false
)
