/*
 * Declares a Room DAO that streams a conversation's messages with their related data. It saves
 * such combined objects by delegating to the conversation, message and attachment DAOs of the
 * database, inside Room transactions.
 */
package by.zalrezo.messaging.base.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import by.zalrezo.messaging.base.database.ZalrezoMessagingDatabase
import kotlinx.coroutines.flow.Flow
import app.messaging.MessageWithConversationAndAttachments

@Dao
abstract class MessageWithConversationAndAttachmentsDAO(
    private val database: ZalrezoMessagingDatabase,
) {

    @Transaction
    @Query("SELECT * FROM Messages WHERE conversation_id = :localConversationId")
    abstract fun observeMessages(localConversationId: String): Flow<List<MessageWithConversationAndAttachments>>

    @Transaction
    open suspend fun upsert(entity: MessageWithConversationAndAttachments) {
        database.conversationDAO.run {
            updateConversation(entity.conversation)
        }

        database.messageDAO.run {
            upsert(entity.messageEntity)
        }

        database.attachmentDAO.run {
            upsert(entity.attachments)
        }
    }

    @Transaction
    open suspend fun upsertAll(entity: List<MessageWithConversationAndAttachments>) {
        // Each nested upsert runs inside this outer transaction, so one failing item rolls back
        // every item of the list.
        entity.forEach { upsert(it) }
    }
}
