package by.zalrezo.messaging.base.data.conversation

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.ktx.cancel
import by.zalrezo.core.ktx.result
import by.zalrezo.core.ktx.resultNew
import by.zalrezo.messaging.base.backend.entity.ConversationTypeResponse
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi
import by.zalrezo.messaging.base.data.ZalrezoMessagesCounter
import by.zalrezo.messaging.base.database.dao.ConversationDAO
import by.zalrezo.messaging.base.database.dao.ConversationWithAdAndUserDAO
import by.zalrezo.messaging.base.database.entities.AdEntity
import by.zalrezo.messaging.base.database.entities.ConversationEntity
import by.zalrezo.messaging.base.database.entities.UserEntity
import by.zalrezo.messaging.base.dto.Conversation
import app.retry.ErrorHandler
import app.messaging.mapper.ConversationMapper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.messaging.model.AdInfo2
import app.messaging.model.ConversationDetails
import app.messaging.model.ConversationParams

class ConversationsRepository(
    private val messagingExceptionHandler: ErrorHandler,
    private val conversationDao: ConversationDAO,
    private val dao: ConversationWithAdAndUserDAO,
    private val dispatchersProvider: DispatcherProvider,
    private val api: MessagingWebSocketApi,
    private val conversationFormatter: ConversationMapper,
    private val zalrezoMessagesCounter: ZalrezoMessagesCounter,
    private val lock: Mutex,
) {
    private val exceptionHandler =
        CoroutineExceptionHandler { _, exception -> messagingExceptionHandler.reportError(exception) }

    private val scope = CoroutineScope(SupervisorJob() + dispatchersProvider.io + exceptionHandler)

    suspend fun create(
        adInfo: AdInfo2,
        userInfo: ConversationParams,
    ): Conversation {
        val userEntity = UserEntity(id = userInfo.id, name = userInfo.name, avatarUrl = userInfo.avatarUrl)
        val adEntity =
            AdEntity(
                id = adInfo.id,
                name = adInfo.header,
                imageUrl = adInfo.imageUrl,
                priceByn = adInfo.price,
                priceEur = null,
                priceUsd = null,
                remunerationType = adInfo.remunerationType,
                status = adInfo.status,
                showPrice = adInfo.showPrice,
                showSendFeedback = adInfo.showSendFeedback,
            )

        return dao.createConversation(adEntity, userEntity).let { conversationFormatter.toConversation(it) }
    }

    fun deleteConversation(localConversationId: String) {
        deleteConversations(listOf(localConversationId))
    }

    fun deleteConversations(localConversationsIds: List<String>) {
        scope.launch {
            lock.withLock {
                val serverIds =
                    conversationDao
                        .markConversationsAsDeleted(localConversationsIds)
                        .mapNotNull { it.id }

                if (serverIds.isNotEmpty()) {
                    result(dispatchersProvider.io) { api.deleteConversations(serverIds) }
                        .getOrNull()
                        ?.let {
                            val lessNeedCount = conversationDao.deleteAndGetUnreadCountersSum(serverIds)
                            zalrezoMessagesCounter.adjustUnreadCount(-lessNeedCount)
                        }
                }
            }
        }
    }

    suspend fun getCommonConversationByAdId(adId: Long): Conversation? =
        dao.getByIdAndType(adId, ConversationTypeResponse.COMMON)?.let { conversationFormatter.toConversation(it) }

    fun getConversation(localId: String): Flow<Conversation?> =
        dao.observeByLocalId(localId)
            .distinctUntilChanged()
            .map { conversationWithAdAndUserEntity -> conversationWithAdAndUserEntity?.let { conversationFormatter.toConversation(it) } }

    suspend fun getConversationById(conversationId: String): Conversation? =
        dao.getById(conversationId)?.let { conversationFormatter.toConversation(it) }

    suspend fun getConversationByLocalId(conversationId: String): Conversation? =
        dao.getByServerId(conversationId)?.let { conversationFormatter.toConversation(it) }

    suspend fun getConversationFromApi(
        serverId: String?,
        localId: String?,
    ): Result<ConversationDetails> =
        runCatching {
            val conversationId =
                localId?.let { id ->
                    conversationDao.getConversationByLocalId(id)?.id
                        ?: error("Conversation is not found")
                } ?: requireNotNull(serverId) { "serverId or localId should not be null" }

            api.getConversation(conversationId)
        }.mapCatching { conversation ->
            lock.withLock {
                val dbEntity = dao.getById(conversation.conversationId)

                // Keep the stored ad's feedback flag in line with the server response
                if (dbEntity?.advert?.showSendFeedback != conversation.adInfoResponse?.showSendFeedback) {
                    dbEntity?.advert
                        ?.copy(showSendFeedback = conversation.adInfoResponse?.showSendFeedback == true)
                        ?.let { dao.deleteByAd(it) }
                }

                return@withLock conversationFormatter.toConversationInfo(conversation)
            }
        }

    fun getLocalActiveConversations(): Flow<List<Conversation>> =
        dao
            .observeByStatuses(
                listOf(ConversationEntity.ConversationStatus.ACTIVE, ConversationEntity.ConversationStatus.LOCALLY_CREATED),
            ).distinctUntilChanged()
            .map { conversations -> conversations.map { conversationFormatter.toConversation(it) } }

    suspend fun markConversationAsUnread(conversationIds: List<String>): Result<Unit> =
        resultNew {
            lock.withLock {
                val serverIds: List<String> = conversationDao.getServerIdsByConversationIds(conversationIds)

                if (serverIds.isNotEmpty()) {
                    api.markAsUnread(serverIds)
                    conversationDao.deleteByConversationIds(serverIds)
                    zalrezoMessagesCounter.adjustUnreadCount(serverIds.size)
                }
            }
        }

    fun cancelScope() {
        scope.cancel()
    }
}
