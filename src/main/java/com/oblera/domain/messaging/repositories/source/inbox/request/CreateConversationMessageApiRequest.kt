/*
 * Builds the message part of a conversation-creation request, keeping the attribute map only when
 * Checks.hasEntries accepts it.
 */
package com.oblera.domain.messaging.repositories.source.inbox.request

import com.oblera.domain.messaging.database.model.AttachmentModel
import com.oblera.domain.messaging.repositories.source.message.request.MessageAttachmentApiRequest
import utils.Checks

class CreateConversationMessageApiRequest(
    val type: String,
    val clientMessageId: String,
    val text: String? = null,
    typeAttributes: Map<String, String>? = null,
    attachmentsModel: MutableList<AttachmentModel>? = null) {

    val typeAttributes: Map<String, String>? = if (Checks.hasEntries(typeAttributes)) typeAttributes else null

    /**
     * A null model list yields null rather than an empty list. The filter runs first, so the map
     * step only sees attachments whose remote path and content type Checks.isPresent accepted.
     */
    val attachments: List<MessageAttachmentApiRequest>? =
            attachmentsModel?.filter { Checks.isPresent(it.remotePath) && Checks.isPresent(it.contentType) }
                                  ?.map { MessageAttachmentApiRequest(it.remotePath!!, it.contentType!!) }
}
