/*
 * Groups a message with its conversation and attachments; unlike MessageWithAttachments, the
 * attachment list has no default, so callers must pass one, even if empty.
 */
package app.messaging

import by.zalrezo.messaging.base.database.entities.AttachmentEntity
import by.zalrezo.messaging.base.database.entities.ConversationEntity
import by.zalrezo.messaging.base.database.entities.MessageEntity

data class MessageWithConversationAndAttachments(
    val messageEntity: MessageEntity,

    val conversation: ConversationEntity,

    val attachments: List<AttachmentEntity>
) {
    override fun toString(): String {
        return "MessageWithConversationAndAttachmentsEntity(messageEntity=$messageEntity, conversation=$conversation, attachments=$attachments)"
    }
}
