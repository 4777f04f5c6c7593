package by.zalrezo.messaging.base.database.dao

import by.zalrezo.messaging.base.database.entities.ConversationEntity
import by.zalrezo.messaging.base.database.entities.ConversationEntity.ConversationStatus

internal interface ConversationDAO {

    suspend fun insertConversation(entity: ConversationEntity): Long

    suspend fun updateConversation(entity: ConversationEntity)

    suspend fun getConversationByLocalId(localId: String): ConversationEntity?

    suspend fun getConversationByServerId(serverId: String): ConversationEntity?

    suspend fun getConversationsByStatus(status: ConversationStatus): List<ConversationEntity>

    suspend fun getDeletedConversationsByLocalIds(localIds: List<String>): List<ConversationEntity>

    suspend fun updateStatusByLocalIds(status: ConversationStatus, localIds: List<String>)

    suspend fun updateBlockedByLocalId(localId: String, isBlocked: Boolean)

    suspend fun updateBlockedByServerIds(serverIds: List<String>, isBlocked: Boolean)

    suspend fun updateBlockedByConversationId(conversationId: String, isBlocked: Boolean)

    suspend fun getServerIdsByConversationIds(conversationIds: List<String>): List<String>

    suspend fun removeConversationsByLocalIds(localIds: List<String>)

    suspend fun removeConversationsByConversationIds(serverIds: List<String>)

    suspend fun deleteConversations(conversationIds: List<String>)

    suspend fun retainConversations(serverIds: List<String>)

    suspend fun getUnreadCountersSumByConversationIds(serverIds: List<String>): Int

    suspend fun getCountByConversationIds(conversationIds: List<String>): Int

    suspend fun deleteByStatus(status: ConversationStatus)

    suspend fun insertAll(conversations: List<ConversationEntity>)

    suspend fun deleteAndGetUnreadCountersSum(serverIds: List<String>): Int {
        val result = getUnreadCountersSumByConversationIds(serverIds) +
            getCountByConversationIds(serverIds)

        removeConversationsByConversationIds(serverIds)

        return result
    }

    suspend fun markConversationsAsDeleted(localIds: List<String>): List<ConversationEntity> {
        updateStatusByLocalIds(ConversationStatus.LOCALLY_DELETED, localIds)
        return getDeletedConversationsByLocalIds(localIds)
    }

    suspend fun upsert(conversation: ConversationEntity): ConversationEntity {
        // -1 means the insert was skipped because the row already exists; merge with the stored one
        if (insertConversation(conversation) == -1L) {
            getConversationByServerId(conversation.serverId)?.let {
                val newConversationModel = conversation.copy(
                    localId = it.localId,
                    conversationId = it.conversationId,
                    unreadCount = it.unreadCount,
                    updatedAt = it.updatedAt,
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
