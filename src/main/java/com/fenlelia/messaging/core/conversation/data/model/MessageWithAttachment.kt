package com.fenlelia.messaging.core.conversation.data.model

import com.fenlelia.messaging.core.conversation.data.datasource.dao.model.AttachmentModel
import com.fenlelia.messaging.core.conversation.data.model.message.Message

/**
 * Indicates that a Message can have one or several attachments
 */
interface MessageWithAttachment : Message {
    val attachments: List<AttachmentModel>?
    /**
     * A message counts as having an attachment only when the attachments list is non-empty; an
     * empty list means none.
     */
    override fun hasAttachment(): Boolean = !attachments.isNullOrEmpty()
    /**
     * Always the exact negation of hasAttachment.
     */
    fun nonHasAttachment(): Boolean = !hasAttachment()
}
