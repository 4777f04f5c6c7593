package by.zalrezo.messaging.base.database.dao

import by.zalrezo.messaging.base.database.entities.ConversationEntity
import by.zalrezo.messaging.base.database.entities.ConversationEntity.ConversationStatus

interface ConversationDAO {

    suspend fun insertConversation(entity: ConversationEntity): Long

    suspend fun updateConversation(entity: ConversationEntity)

    suspend fun getConversationByLocalId(localId: String): ConversationEntity?

    suspend fun getConversationByServerId(serverId: String?): ConversationEntity?

    suspend fun getConversationsByStatus(status: ConversationStatus): List<ConversationEntity>

    suspend fun getDeletedConversationsByLocalIds(localIds: List<String>): List<ConversationEntity>

    suspend fun updateStatusByLocalIds(status: ConversationStatus, localIds: List<String>)

    suspend fun updateBlockedByLocalId(localId: String, isBlocked: Boolean)

    suspend fun updateBlockedByServerIds(serverIds: List<String>, isBlocked: Boolean)

    suspend fun setBlockedByConversationId(conversationId: String, isBlocked: Boolean)

    suspend fun getServerIdsByConversationIds(conversationIds: List<String>): List<String>

    suspend fun deleteByLocalIds(localIds: List<String>)

    suspend fun deleteByServerIds(serverIds: List<String>)

    suspend fun deleteByConversationIds(conversationIds: List<String>)

    suspend fun clearDeletedByServerIds(serverIds: List<String>)

    suspend fun sumUnreadCounters(serverIds: List<String>): Int

    suspend fun countByConversationIds(conversationIds: List<String>): Int

    suspend fun deleteByStatus(status: ConversationStatus)

    suspend fun insertAll(conversations: List<ConversationEntity>)

    suspend fun deleteAndGetUnreadCountersSum(serverIds: List<String>): Int {
        val result = sumUnreadCounters(serverIds) +
            countByConversationIds(serverIds)

        deleteByServerIds(serverIds)

        return result
    }

    suspend fun markConversationsAsDeleted(localIds: List<String>): List<ConversationEntity> {
        updateStatusByLocalIds(ConversationStatus.LOCALLY_DELETED, localIds)
        return getDeletedConversationsByLocalIds(localIds)
    }

    suspend fun upsert(conversation: ConversationEntity): ConversationEntity {
        // -1 means the insert was skipped because the row already exists; merge with the stored one
        if (insertConversation(conversation) == -1L) {
            getConversationByServerId(conversation.id)?.let {
                val newConversationModel = conversation.copy(
                    localId = it.localId,
                    id = it.id,
                    unreadMessageCount = it.unreadMessageCount,
                    localUpdateTimestamp = it.localUpdateTimestamp,
                    isBlocked = it.isBlocked
                )

                updateConversation(newConversationModel)

                return newConversationModel
            }
        }

        return conversation
    }

    suspend fun setBlockedByLocalId(localId: String, isBlocked: Boolean)

    suspend fun setBlockedByServerIds(serverIds: List<String>, isBlocked: Boolean)
}
