/*
 * Holds one conversation message as received from the backend, with its JSON key names given by
 * the Json annotations. The secondary constructor builds the same shape from a create-message
 * event, so messages from both sources end up as one type.
 */
package by.zalrezo.messaging.base.backend.entity

import by.zalrezo.messaging.base.backend.entity.event.CreateMessageEventResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * generateAdapter makes Moshi use the generated adapter class; the defaults on read, rejected,
 * parameters and attachments are what that adapter falls back on when their keys are absent.
 */
@JsonClass(generateAdapter = true)
class ConversationMessageResponse(
    @Json(name = "created_at")
    val createdAt: ZonedDateTime,
    @Json(name = "message_id")
    val messageId: String,
    @Json(name = "client_message_id")
    val clientMessageId: String,
    @Json(name = "is_mine")
    val isMine: Boolean,
    @Json(name = "text")
    val text: String,
    @Json(name = "type")
    val type: MessageTypeResponse,
    @Json(name = "read")
    val read: Boolean = false,
    @Json(name = "rejected")
    val rejected: Boolean = false,
    @Json(name = "parameters")
    val parameters: MessageParametersResponse? = null,
    @Json(name = "attachments")
    val attachments: List<AttachmentPayload> = emptyList()
) {
    /**
     * Copies every field from the event except rejected, which is not passed and so always keeps
     * its default false here.
     */
    constructor(createMessageEventResponse: CreateMessageEventResponse): this(
        createdAt = createMessageEventResponse.createdAt,
        messageId = createMessageEventResponse.messageId,
        clientMessageId = createMessageEventResponse.clientMessageId,
        isMine = createMessageEventResponse.isMine,
        text = createMessageEventResponse.text,
        type = createMessageEventResponse.type,
        read = createMessageEventResponse.read,
        parameters = createMessageEventResponse.parameters,
        attachments = createMessageEventResponse.attachments
    )
}
