package com.oblera.domain.messaging.model

import com.oblera.domain.messaging.model.message.Message

/**
 * Indicates that a Message can have one or several attachments
 */
interface MessageWithAttachment : Message {
    val attachments: List<Attachment>?

    /**
     * The first attachment, or null when there is none.
     */
    val attachment: Attachment?
        get() = attachments?.firstOrNull()

    /**
     * A null or empty list means no attachment.
     */
    override fun hasAttachment(): Boolean = !attachments.isNullOrEmpty()

    fun nonHasAttachment(): Boolean = !hasAttachment()
}
