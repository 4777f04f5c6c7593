/*
 * Holds the message part of a create-conversation request body, normalising its optional inputs so
 * that empty values are not sent and stored attachment models become API attachment objects.
 */
package com.fenlelia.messaging.core.inbox.data.datasource.request

import com.fenlelia.messaging.core.conversation.data.datasource.dao.model.AttachmentModel
import com.fenlelia.messaging.core.conversation.data.datasource.message.request.MessageAttachmentApiRequest
import extensions.isNotNullOrEmpty

class CreateConversationMessageApiRequest(
    val type: String,
    val clientMessageId: String,
    val text: String? = null,
    typeAttributes: Map<String, String>? = null,
    attachmentsModel: List<AttachmentModel>? = null
) {
    /**
     * An empty map is turned into null, so an empty map and a missing map both leave this field
     * null.
     */
    val typeAttributes =
        if (!typeAttributes.isNullOrEmpty()) typeAttributes
        else null

    // Only attachments that have both a remote path and a content type are sent
    internal val attachments = attachmentsModel
        ?.filter { it.remotePath.isNotNullOrEmpty() && it.contentType.isNotNullOrEmpty() }
        ?.map {
            // The non-null assertions rely on the filter above having already rejected null or
            // empty paths and content types.
            MessageAttachmentApiRequest(it.remotePath!!, it.contentType!!)
        }
}
