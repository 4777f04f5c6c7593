/*
 * Pairs a message entity with its conversation entity, both required; equality and copying come
 * from the data class, and toString uses a custom label.
 */
package app.messaging

import by.zalrezo.messaging.base.database.entities.ConversationEntity
import by.zalrezo.messaging.base.database.entities.MessageEntity

data class MessageWithConversation(
    val messageEntity: MessageEntity,

    val conversationEntity: ConversationEntity
) {
    override fun toString(): String {
        return "MessageWithConversationEntity(messageEntity=$messageEntity, conversationEntity=$conversationEntity)"
    }
}
