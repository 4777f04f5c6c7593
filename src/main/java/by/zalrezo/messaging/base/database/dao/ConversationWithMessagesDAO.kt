/*
 * Combines calls to the message and conversation DAOs of the passed database into single Room
 * transactions, so all statements of one method commit or roll back together.
 */
package by.zalrezo.messaging.base.database.dao

import androidx.room.Dao
import androidx.room.Transaction
import by.zalrezo.messaging.base.database.ZalrezoMessagingDatabase
import by.zalrezo.messaging.base.database.entities.ConversationEntity
import by.zalrezo.messaging.base.database.entities.MessageEntity

@Dao
abstract class ConversationWithMessagesDAO(val database: ZalrezoMessagingDatabase) {

    @Transaction
    open suspend fun isMessagesFound(localConversationId: String) =
        database.messageDAO.getMessagesByConversation(localConversationId).isNotEmpty()

    @Transaction
    open suspend fun updateWithRead(
        conversation: ConversationEntity,
        from: MessageEntity.Status,
        to: MessageEntity.Status
    ) {
        // Only this conversation's messages whose status equals from change, and this happens
        // before the conversation row is saved.
        database.messageDAO.updateMessagesStatus(conversation.localId, from, to)
        database.conversationDAO.updateConversation(conversation)
    }
}
