/*
 * Room DAO that reads and changes a message together with its attachments, writing through the
 * database's message and attachment DAOs. Each write is marked @Transaction, so the message row
 * and its attachment rows change together.
 */
package by.zalrezo.messaging.base.database.dao

import androidx.room.Query
import androidx.room.Transaction
import by.zalrezo.messaging.base.database.ZalrezoMessagingDatabase
import app.messaging.MessageWithAttachments

abstract class MessageWithAttachmentsDAO(private val database: ZalrezoMessagingDatabase) {

    @Transaction
    @Query( value = "SELECT * FROM message WHERE local_id = :localId" )
    abstract suspend fun getByLocalId(localId: String): MessageWithAttachments?

    @Transaction
    open suspend fun delete(localMessageId: String) {
        database.messageDAO.deleteMessageByLocalId(localMessageId)
        database.attachmentDAO.deleteByMessageId(localMessageId)
    }

    @Transaction
    open suspend fun deleteAttachment(localMessageId: String, attachmentId: String) {
        // If the message is not found, nothing is deleted.
        val messageWithAttachments = getByLocalId(localMessageId) ?: return
        // Removing the only attachment removes the whole message
        if (messageWithAttachments.attachments.size == 1 &&
                messageWithAttachments.attachments.firstOrNull()?.localId == attachmentId) {

            database.messageDAO.deleteMessageByLocalId(localMessageId)
            database.attachmentDAO.deleteByMessageId(localMessageId)

        } else {
            // Otherwise only this attachment row is removed, and the message keeps its other
            // attachments.
            database.attachmentDAO.deleteByLocalId(attachmentId)
        }
    }

    @Transaction
    open suspend fun insert(entity: MessageWithAttachments) {
        database.messageDAO.insertMessage(entity.messageEntity)
        entity.attachments.forEach { database.attachmentDAO.insert(it) }
    }
}
