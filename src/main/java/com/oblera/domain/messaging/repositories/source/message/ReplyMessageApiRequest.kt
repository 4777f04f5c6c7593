/*
 * Builds the reply request body from a stored MessageModel: the public constructor derives each
 * field through the companion helpers and passes them to the private primary constructor, so
 * callers cannot set fields directly. The message type goes through MessageTypeMapper's
 * internal-to-server conversion, and the model's client id is carried as clientMessageId.
 */
package com.oblera.domain.messaging.repositories.source.message

import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.repositories.mapper.MessageTypeMapper

class ReplyMessageApiRequest private constructor(

        val text: String,
        val attachments: List<MessageAttachmentApiRequest>?,
        val type: String,
        val typeAttributes: Map<String, String>?,
        val clientMessageId: String?
) {

    constructor(message: MessageModel, mapper: MessageTypeMapper = MessageTypeMapper()) :
            this(
                    message.text,
                    getAttachments(message),
                    getType(message, mapper),
                    getTypeAttributes(message),
                    message.clientId
            )

    companion object {
        // Gives a one-item list only when the attachment and both its remote path and content type
        // are present; any missing piece yields null rather than an empty list.
        private fun getAttachments(message: MessageModel): List<MessageAttachmentApiRequest>? {
            return message.attachment?.let {
                it.remotePath?.let { remotePath ->
                    it.contentType?.let { contentType ->
                        listOf(MessageAttachmentApiRequest(remotePath, contentType))
                    }
                }
            }
        }

        private fun getType(message: MessageModel, messageTypeMapper: MessageTypeMapper) = messageTypeMapper.executeInternalToServer(message.type)

        private fun getTypeAttributes(message: MessageModel): Map<String, String>? {
            return if (message.typeAttributes.isNullOrEmpty()) {
                null
            } else {
                message.typeAttributes
            }
        }
    }


}
