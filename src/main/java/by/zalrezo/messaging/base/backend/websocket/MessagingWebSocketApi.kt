package by.zalrezo.messaging.base.backend.websocket

import by.zalrezo.messaging.base.backend.entity.ConversationResponse
import by.zalrezo.messaging.base.backend.entity.event.WebSocketEvent
import by.zalrezo.messaging.base.backend.entity.websocketrequest.CreateConversationPayload
import by.zalrezo.messaging.base.backend.entity.websocketrequest.SendMessagePayload
import by.zalrezo.messaging.base.backend.entity.websocketresponse.ConversationIdResponse
import by.zalrezo.messaging.base.backend.entity.websocketresponse.ConversationSyncResponse
import by.zalrezo.messaging.base.backend.entity.websocketresponse.ConversationSyncWithDeltaResponse
import by.zalrezo.messaging.base.backend.entity.websocketresponse.ConversationsResponse
import by.zalrezo.messaging.base.backend.entity.websocketresponse.CreateConversationResponse
import by.zalrezo.messaging.base.backend.entity.websocketresponse.MarkConversationAsReadResponse
import by.zalrezo.messaging.base.backend.entity.websocketresponse.MarkMessageAsReadResponse
import by.zalrezo.messaging.base.backend.entity.websocketresponse.PresenceInfoResponse
import by.zalrezo.messaging.base.backend.entity.websocketresponse.SendMessageResponse
import by.zalrezo.messaging.base.backend.entity.websocketresponse.SyncWithDeltaResponse
import by.zalrezo.messaging.base.backend.entity.websocketresponse.WebSocketResponse
import by.zalrezo.messaging.base.backend.websocket.core.WebSocket
import kotlinx.coroutines.flow.Flow
import java.time.ZonedDateTime

/**
 * The messaging websocket API (implemented by MessagingWebSocketApiImpl): connection control,
 * the server's event and state flows, and one suspending call per request.
 */
interface MessagingWebSocketApi {

    fun connect()

    fun disconnect()

    fun observeEvents(): Flow<WebSocketEvent>

    fun observeState(): Flow<WebSocket.State>

    suspend fun pause()

    suspend fun unPause()

    suspend fun getPresence(userId: String): PresenceInfoResponse

    suspend fun getConversation(conversationId: String): ConversationResponse

    suspend fun createConversation(payload: CreateConversationPayload): CreateConversationResponse

    suspend fun syncWithDelta(conversationIds: List<String>, lastSyncTime: String): SyncWithDeltaResponse

    suspend fun syncConversations(limit: Int, timestamp: ZonedDateTime): ConversationsResponse

    suspend fun markConversationAsRead(conversationId: String): MarkConversationAsReadResponse

    suspend fun markMessageAsRead(conversationId: String, messageId: String): MarkMessageAsReadResponse

    suspend fun blockUser(userId: String): WebSocketResponse.Success.BlockUser

    suspend fun unblockUser(userId: String): WebSocketResponse.Success.UnblockUser

    suspend fun markAsUnread(conversationIds: List<String>)

    suspend fun deleteConversations(serverIds: List<String>)

    suspend fun sendMessage(payload: SendMessagePayload): SendMessageResponse

    suspend fun syncConversation(
        conversationId: String,
        lastMessageId: String?,
        limit: Int,
        oldestMessageTS: ZonedDateTime?
    ): ConversationSyncResponse

    suspend fun syncConversationWithDelta(
        conversationId: String,
        lastConversationSyncTime: String
    ): ConversationSyncWithDeltaResponse

    suspend fun getConversationIdByAdId(adId: Long): ConversationIdResponse
}
