/*
 * Turns a MessageModel into the body posted by MessageApiRest.replyMessage. It maps the message
 * type to its server form and keeps only the attachments that can be sent.
 */
package com.oblera.domain.messaging.repositories.source.message.request

import com.oblera.domain.messaging.database.model.AttachmentModel
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.repositories.mapper.MessageTypeMapper

/**
 * The constructor is private, so every instance is built from a MessageModel through the secondary
 * constructor.
 */
class ReplyMessageApiRequest private constructor(
    val text: String?,
    val attachments: List<MessageAttachmentApiRequest>?,
    val type: String,
    val typeAttributes: Map<String, String>?,
    val clientMessageId: String?
) {
    /**
     * Null attachments stay null, and an empty attachment list stays empty. Null or empty
     * typeAttributes become null, and the type passes through
     * MessageTypeMapper.executeInternalToServer.
     */
    constructor(message: MessageModel, mapper: MessageTypeMapper = MessageTypeMapper())
            : this(
        text = message.text,
        attachments = message.attachments
            ?.toAttachmentRequests(),
        type = mapper.executeInternalToServer(message.type),
        typeAttributes = message.typeAttributes.takeIf { !it.isNullOrEmpty() },
        clientMessageId = message.clientId
    )

    companion object {
        // attachments without a remote path or content type are not sent
        private fun Iterable<AttachmentModel>.toAttachmentRequests() =
            filter { it.remotePath != null && it.contentType != null }
                .map { MessageAttachmentApiRequest(it.remotePath!!, it.contentType!!) }
    }
}
