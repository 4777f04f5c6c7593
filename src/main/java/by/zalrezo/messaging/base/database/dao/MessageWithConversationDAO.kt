/*
 * Provides a base DAO whose update writes a combined record by updating the message first, then
 * its conversation, through the database's own DAOs.
 */
package by.zalrezo.messaging.base.database.dao

import by.zalrezo.messaging.base.database.ZalrezoMessagingDatabase
import app.messaging.MessageWithConversation

abstract class MessageWithConversationDAO(
    val database: ZalrezoMessagingDatabase,
) {
    open suspend fun update(entity: MessageWithConversation) {
        database.messageDAO.updateMessage(entity.messageEntity)
        database.conversationDAO.updateConversation(entity.conversationEntity)
    }
}
