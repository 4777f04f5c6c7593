/*
 * Reads and writes conversations together with their attached ad through Room. Each lookup and
 * Flow observer runs in a transaction. Every write goes through the single-item insert: it stores
 * the ad through syncDAO, then upserts the conversation through conversationDAO. Batch operations,
 * such as applying a delta and refreshing the first page, build on that insert and on deleting by
 * server id. They reach the other DAOs through the injected database.
 */
package by.zalrezo.messaging.base.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import by.zalrezo.messaging.base.backend.entity.ConversationTypeResponse
import by.zalrezo.messaging.base.database.ZalrezoMessagingDatabase
import by.zalrezo.messaging.base.database.entities.AdEntity
import by.zalrezo.messaging.base.database.entities.ConversationEntity
import by.zalrezo.messaging.base.database.entities.LastMessageEntity
import by.zalrezo.messaging.base.database.entities.MessageEntity
import by.zalrezo.messaging.base.database.entities.UserEntity
import kotlinx.coroutines.flow.Flow
import app.messaging.ConversationWithAd
import java.util.UUID

@Dao
abstract class ConversationWithAdAndUserDAO(private val database: ZalrezoMessagingDatabase) {

    /**
     * Rows whose last message date is null or earlier than the creation date sort first. The
     * boolean ORDER BY expression is 1 for them, and DESC places 1 before 0. getAll uses the same
     * ordering.
     */
    @Transaction
    @Query(
        """
        SELECT * FROM conversations 
            WHERE statuses_tmp LIKE '%' || :statuses || '%' 
            ORDER BY last_message_date IS NULL OR last_message_date < created_at DESC
    """
    )
    abstract fun observeByStatuses(
        statuses: List<ConversationEntity.ConversationStatus>
    ): Flow<List<ConversationWithAd>>

    @Transaction
    @Query("""SELECT * FROM conversations WHERE server_id = :id""")
    abstract suspend fun getByServerId(id: String): ConversationWithAd?

    @Transaction
    @Query("""SELECT * FROM conversations ORDER BY last_message_date IS NULL OR last_message_date < created_at DESC""")
    abstract suspend fun getAll(): List<ConversationWithAd>

    /**
     * Null when no conversation matches.
     */
    @Transaction
    @Query("""SELECT * FROM conversations WHERE type = :type AND object_id = :id""")
    abstract suspend fun getByIdAndType(
        id: Long,
        type: ConversationTypeResponse
    ): ConversationWithAd?

    @Transaction
    @Query("""SELECT * FROM conversations WHERE local_id = :id""")
    abstract suspend fun getById(id: String): ConversationWithAd?

    @Transaction
    @Query("""SELECT * FROM conversations WHERE local_id = :localId""")
    abstract fun observeByLocalId(localId: String): Flow<ConversationWithAd?>

    /**
     * Builds a locally created conversation with a random UUID as its local id and no server id
     * yet. It starts with zero unread messages and a placeholder last message with no content. It
     * is then stored with its ad through insert.
     */
    open suspend fun createConversation(adEntity: AdEntity, userEntity: UserEntity): ConversationWithAd =
        insert(
            ConversationWithAd(
                conversation = ConversationEntity(
                    localId = UUID.randomUUID().toString(),
                    id = null,
                    user = userEntity,
                    adId = adEntity.id,
                    type = ConversationEntity.Type.COMMON,
                    conversationStatus = ConversationEntity.ConversationStatus.LOCALLY_CREATED,
                    unreadMessageCount = 0,
                    lastMessage = LastMessageEntity(
                        null,
                        null,
                        null,
                        status = MessageEntity.Status.DELIVERED,
                        0,
                        mine = true,
                        read = false,
                        rejected = false
                    ),
                    markedAsUnread = false,
                    oldMessagesLoaded = false,
                ),
                advert = adEntity
            )
        )

    open suspend fun applyDelta(
        updates: List<ConversationWithAd>,
        deletes: List<String>
    ): List<ConversationWithAd> {
        // An empty update list skips insert entirely. Updates are written before deletes, so a
        // server id present in both lists ends with deleteByIds removing it.
        val result = if (updates.isEmpty()) emptyList() else insert(updates)
        if (deletes.isNotEmpty()) deleteByIds(deletes)

        // The result holds only the inserted updates, never the deleted ids.
        return result
    }

    open suspend fun insertWithDeleteAllExceptFirstPage(
        list: List<ConversationWithAd>,
    ): List<ConversationWithAd> {
        // Conversations without a server id are left out of the ids passed to
        // clearDeletedByServerIds.
        val conversationServerIds = list.mapNotNull { it.conversation.id }
        database.conversationDAO.clearDeletedByServerIds(
            serverIds = conversationServerIds,
        )
        // Items are inserted one by one, in list order, only after clearDeletedByServerIds has
        // finished.
        return list.map { insert(it) }
    }

    // Deletes in batches of 100 ids.
    open suspend fun deleteByIds(ids: List<String>) =
        ids.chunked(100).forEach { serverIds ->
            database.conversationDAO.deleteByServerIds(serverIds)
        }

    /**
     * Inserts each item through the single-item insert, so the result keeps the input order.
     */
    open suspend fun insert(list: List<ConversationWithAd>): List<ConversationWithAd> =
        list.map { insert(it) }

    /**
     * When an advert is present, it is written before the conversation is upserted. A null advert
     * only upserts the conversation.
     */
    open suspend fun insert(item: ConversationWithAd): ConversationWithAd = with(database) {
        item.advert?.let { syncDAO.insert(it) }
        // The returned copy keeps the caller's advert but replaces the conversation with the value
        // upsert returns.
        item.copy(conversation = conversationDAO.upsert(item.conversation))
    }

    /**
     * Passes the ad to syncDAO.update; this method touches no conversation row directly.
     */
    open suspend fun deleteByAd(adEntity: AdEntity) = database.syncDAO.update(adEntity)

    companion object
}
