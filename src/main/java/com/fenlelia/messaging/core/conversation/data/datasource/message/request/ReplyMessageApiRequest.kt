/*
 * Turns a stored MessageModel into the body that replyMessage posts, copying its fields once at
 * construction. A null attachment list stays null, and a list left empty by the filter is sent as
 * empty.
 */
package com.fenlelia.messaging.core.conversation.data.datasource.message.request

import com.fenlelia.messaging.core.conversation.data.datasource.dao.model.MessageModel
import com.oblera.domain.messaging.repositories.mapper.MessageTypeMapper

internal class ReplyMessageApiRequest(
    message: MessageModel,
    mapper: MessageTypeMapper = MessageTypeMapper(),
) {
    val text: String? = message.text

    // Only attachments already uploaded (with a remote path and content type) are sent
    val attachments: List<MessageAttachmentApiRequest>? = message.attachments
        ?.filter { it.remotePath != null && it.contentType != null }
        ?.map { MessageAttachmentApiRequest(path = it.remotePath!!, contentType = it.contentType!!) }

    /**
     * The mapper converts the internal message type to its server form.
     */
    val type: String = mapper.executeInternalToServer(message.type)
    /**
     * An empty map becomes null, so it is handled the same as having no attributes.
     */
    val typeAttributes: Map<String, String>? = message.typeAttributes?.takeIf { it.isNotEmpty() }
    val clientMessageId: String? = message.clientId
}
