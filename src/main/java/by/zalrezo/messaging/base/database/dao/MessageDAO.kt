/*
 * Declares Room queries for the messages table: lookups by conversation, id or local id, inserts
 * that skip conflicting rows, updates, deletes and bulk status changes. upsert builds
 * insert-then-update on top of the ignoring insert.
 */
package by.zalrezo.messaging.base.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import by.zalrezo.messaging.base.database.entities.MessageEntity

@Dao
interface MessageDAO {
    /**
     * A null id makes the SQL comparison null, so no rows are returned.
     */
    @Query("select * from messages where local_conversation_id = :localConversationId")
    suspend fun getMessagesByConversation(localConversationId: String?): List<MessageEntity>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertMessage(entity: MessageEntity): Long

    /**
     * Room matches the stored row by the entity's primary key; if none matches, nothing changes.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateMessage(entity: MessageEntity)

    @Delete
    suspend fun deleteMessage(entity: MessageEntity)

    @Query(
        """
        update messages set status = :toStatus
        where (local_conversation_id = :localConversationId)
        and (status = :fromStatus)
    """
    )
    /**
     * Only rows of this conversation whose status equals fromStatus change, so a second call with
     * the same arguments finds none left.
     */
    suspend fun updateMessagesStatus(localConversationId: String, fromStatus: MessageEntity.Status, toStatus: MessageEntity.Status)

    @Query(
        """
        select exists(
            select * from messages
            where (local_conversation_id = :localConversationId)
            and (status = :status)
        )
    """
    )
    suspend fun hasMessagesWithStatus(localConversationId: String, status: MessageEntity.Status): Boolean

    @Query("""
        update messages set status = :toStatus where (status = :fromStatus)
    """)
    /**
     * Unlike updateMessagesStatus, this changes matching rows in every conversation.
     */
    suspend fun updateAllStatuses(fromStatus: MessageEntity.Status, toStatus: MessageEntity.Status)

    @Query("""
        select * from messages where id = :id
    """)
    suspend fun getMessageById(id: String?): MessageEntity?

    @Query("""
        select * from messages where local_id = :localId
    """)
    suspend fun getMessageByLocalId(localId: String?): MessageEntity?

    @Query("""
        delete from messages where local_id = :localId
    """)
    suspend fun deleteMessageByLocalId(localId: String)

    /**
     * Any other insert result is a new row id, and no update follows.
     */
    suspend fun upsert(entity: MessageEntity) {
        val inserted = insertMessage(entity)
        // An ignored insert returns -1, so the existing row is updated instead
        if (inserted == -1L) {
            updateMessage(entity)
        }
    }
}
