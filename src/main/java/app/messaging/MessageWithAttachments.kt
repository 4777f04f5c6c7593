/*
 * Holds one message entity with its attachments, which default to an empty list when omitted;
 * toString reports under a longer class label.
 */
package app.messaging

import by.zalrezo.messaging.base.database.entities.AttachmentEntity
import by.zalrezo.messaging.base.database.entities.MessageEntity

data class MessageWithAttachments(
    val messageEntity: MessageEntity,

    val attachments: List<AttachmentEntity> = emptyList()
) {
    override fun toString(): String {
        return "MessageWithAttachmentsEntity(messageEntity=$messageEntity, attachments=$attachments)"
    }
}
