/*
 * Turns each messaging operation into one request/response round trip over a WebSocket connection.
 * MessagingWebSocketApiImpl passes connection control and the event and state streams straight
 * through to MessagingWebSocketClient. Each operation wraps its arguments in a typed
 * WebSocketRequest, suspends in client.makeSyncRequest, and then checks the reply type. A
 * WebSocketResponse.Error reply is logged and recorded to the CrashReporter and thrown as
 * MessagingWebSocketException. A success of the expected subtype is unwrapped and returned, and
 * any other reply raises IllegalStateException. No state is kept between calls apart from the two
 * injected collaborators.
 */
package by.zalrezo.messaging.base.backend.websocket

import by.zalrezo.messaging.base.backend.entity.ConversationResponse
import by.zalrezo.messaging.base.backend.entity.event.WebSocketEvent
import by.zalrezo.messaging.base.backend.entity.websocketrequest.BlockUserPayload
import by.zalrezo.messaging.base.backend.entity.websocketrequest.ConversationIdPayload
import by.zalrezo.messaging.base.backend.entity.websocketrequest.ConversationSyncPayload
import by.zalrezo.messaging.base.backend.entity.websocketrequest.ConversationSyncWithDeltaPayload
import by.zalrezo.messaging.base.backend.entity.websocketrequest.CreateConversationPayload
import by.zalrezo.messaging.base.backend.entity.websocketrequest.DeleteConversationsPayload
import by.zalrezo.messaging.base.backend.entity.websocketrequest.GetConversationPayload
import by.zalrezo.messaging.base.backend.entity.websocketrequest.GetPresencePayload
import by.zalrezo.messaging.base.backend.entity.websocketrequest.MarkConversationAsReadPayload
import by.zalrezo.messaging.base.backend.entity.websocketrequest.MarkConversationAsUnreadPayload
import by.zalrezo.messaging.base.backend.entity.websocketrequest.MarkMessageAsReadPayload
import by.zalrezo.messaging.base.backend.entity.websocketrequest.SendMessagePayload
import by.zalrezo.messaging.base.backend.entity.websocketrequest.SyncByTimeStampPayload
import by.zalrezo.messaging.base.backend.entity.websocketrequest.SyncWithDeltaPayload
import by.zalrezo.messaging.base.backend.entity.websocketrequest.WebSocketRequest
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
import by.zalrezo.messaging.base.backend.entity.websocketresponse.UnreadCounterResponse
import by.zalrezo.messaging.base.backend.entity.websocketresponse.WebSocketResponse
import by.zalrezo.messaging.base.backend.websocket.core.WebSocket
import kotlinx.coroutines.flow.Flow
import logging.CrashReporter
import java.time.ZonedDateTime

/**
 * Every request method follows the same three-way match on the reply, so a new operation needs a
 * request subtype, a matching WebSocketResponse.Success subtype and the same Error and else
 * branches. The client carries the transport and request/reply matching, and the crash reporter
 * only receives failures that the server reports as WebSocketResponse.Error.
 */
class MessagingWebSocketApiImpl(
    private val client: MessagingWebSocketClient,
    private val crashlytics: CrashReporter
) : MessagingWebSocketApi {

    /**
     * Pure delegation with no extra state or checks, so connection lifecycle rules such as
     * repeated connects are whatever the client enforces.
     */
    override fun connect() = client.connect()

    override fun disconnect() = client.disconnect()

    /**
     * Returns the client's own flows without mapping or filtering, so collectors see exactly what
     * the client emits.
     */
    override fun observeEvents(): Flow<WebSocketEvent> = client.events

    override fun observeState(): Flow<WebSocket.State> = client.state

    /**
     * The reply carries nothing the caller needs, so a matching Success.Pause subtype is enough to
     * return Unit.
     */
    override suspend fun pause() {
        val request = WebSocketRequest.Pause()
        val response = client.makeSyncRequest(request)
        // The else branch covers a successful reply of the wrong subtype, which is a protocol
        // mismatch rather than a server error. That path throws IllegalStateException and is not
        // passed to the crash reporter.
        when (response) {
            is WebSocketResponse.Error -> throw MessagingWebSocketException(response.error).also {
                crashlytics.log("MessagingWebSocketApiImpl - ${request.name}")
                crashlytics.recordException(it)
            }
            is WebSocketResponse.Success.Pause -> return
            else -> throw IllegalStateException(
                "Expecting ${WebSocketResponse.Success.Pause::class.simpleName} entity but was other"
            )
        }
    }

    /**
     * Mirrors pause with the UnPause request and reply types. Callers can rely on the server
     * having acknowledged the request only when this returns normally.
     */
    override suspend fun unPause() {
        val request = WebSocketRequest.UnPause()
        val response = client.makeSyncRequest(request)
        when (response) {
            is WebSocketResponse.Error -> throw MessagingWebSocketException(response.error).also {
                crashlytics.log("MessagingWebSocketApiImpl - ${request.name}")
                crashlytics.recordException(it)
            }
            is WebSocketResponse.Success.UnPause -> return
            else -> throw IllegalStateException(
                "Expecting ${WebSocketResponse.Success.UnPause::class.simpleName} entity but was other"
            )
        }
    }

    /**
     * userId is sent as the id field of GetPresencePayload, and only the nested presence value of
     * the reply is returned, not the reply wrapper.
     */
    override suspend fun getPresence(userId: String): PresenceInfoResponse {
        val request = WebSocketRequest.GetPresence(
            payload = GetPresencePayload(
                id = userId
            )
        )
        val response = client.makeSyncRequest(request)
        // Worked case: if the reply were a Success.Pause, the else branch would throw "Expecting
        // Presence entity but was other", because simpleName of WebSocketResponse.Success.Presence
        // is just "Presence".
        return when (response) {
            is WebSocketResponse.Error -> throw MessagingWebSocketException(response.error).also {
                crashlytics.log("MessagingWebSocketApiImpl - ${request.name}")
                crashlytics.recordException(it)
            }
            is WebSocketResponse.Success.Presence -> response.presence
            else -> throw IllegalStateException(
                "Expecting ${WebSocketResponse.Success.Presence::class.simpleName} entity but was other"
            )
        }
    }

    /**
     * The conversation id goes into GetConversationPayload unchanged, and the nested response
     * field of Success.GetConversation is returned.
     */
    override suspend fun getConversation(conversationId: String): ConversationResponse {
        val request = WebSocketRequest.GetConversation(
            payload = GetConversationPayload(
                conversationId = conversationId
            )
        )
        val response = client.makeSyncRequest(request)
        return when (response) {
            is WebSocketResponse.Error -> throw MessagingWebSocketException(response.error).also {
                crashlytics.log("MessagingWebSocketApiImpl - ${request.name}")
                crashlytics.recordException(it)
            }
            is WebSocketResponse.Success.GetConversation -> response.response
            else -> throw IllegalStateException(
                "Expecting ${WebSocketResponse.Success.GetConversation::class.simpleName} entity but was other"
            )
        }
    }

    /**
     * The caller's payload is forwarded without copying or validation, so any field rules are
     * enforced by whoever builds the payload or by the server.
     */
    override suspend fun createConversation(payload: CreateConversationPayload): CreateConversationResponse {
        val request = WebSocketRequest.CreateConversation(
            payload = payload
        )
        val response = client.makeSyncRequest(request)
        return when (response) {
            is WebSocketResponse.Error -> throw MessagingWebSocketException(response.error).also {
                crashlytics.log("MessagingWebSocketApiImpl - ${request.name}")
                crashlytics.recordException(it)
            }
            is WebSocketResponse.Success.CreateConversation -> response.response
            else -> throw IllegalStateException(
                "Expecting ${WebSocketResponse.Success.CreateConversation::class.simpleName} entity but was other"
            )
        }
    }

    /**
     * lastSyncTime stays a String and is neither parsed nor formatted here, so its format has to
     * be whatever the server expects. An empty conversationIds list is still sent as a request.
     */
    override suspend fun syncWithDelta(conversationIds: List<String>, lastSyncTime: String): SyncWithDeltaResponse {
        val payload = SyncWithDeltaPayload(conversationIds, lastSyncTime)
        val request = WebSocketRequest.SyncWithDelta(payload = payload)
        val response = client.makeSyncRequest(request)
        return when (response) {
            is WebSocketResponse.Error -> throw MessagingWebSocketException(response.error).also {
                crashlytics.log("MessagingWebSocketApiImpl - ${request.name}")
                crashlytics.recordException(it)
            }
            is WebSocketResponse.Success.SyncWithDelta -> response.response
            else -> throw IllegalStateException(
                "Expecting ${WebSocketResponse.Success.SyncWithDelta::class.simpleName} entity but was other"
            )
        }
    }

    /**
     * limit and timestamp reach SyncByTimeStampPayload as given, so zero or negative limits are
     * not rejected here. The request subtype is SyncByTimestamp, and the reply must be
     * Success.SyncByTimestamp.
     */
    override suspend fun syncConversations(limit: Int, timestamp: ZonedDateTime): ConversationsResponse {
        val payload = SyncByTimeStampPayload(limit, timestamp)
        val request = WebSocketRequest.SyncByTimestamp(payload = payload)
        val response = client.makeSyncRequest(request)
        return when (response) {
            is WebSocketResponse.Error -> throw MessagingWebSocketException(response.error).also {
                crashlytics.log("MessagingWebSocketApiImpl - ${request.name}")
                crashlytics.recordException(it)
            }
            is WebSocketResponse.Success.SyncByTimestamp -> response.response
            else -> throw IllegalStateException(
                "Expecting ${WebSocketResponse.Success.SyncByTimestamp::class.simpleName} entity but was other"
            )
        }
    }

    /**
     * Only the conversation id is sent, and the server's MarkConversationAsReadResponse is
     * returned for the caller to use.
     */
    override suspend fun markConversationAsRead(conversationId: String): MarkConversationAsReadResponse {
        val payload = MarkConversationAsReadPayload(conversationId)
        val request = WebSocketRequest.MarkConversationAsRead(payload = payload)
        val response = client.makeSyncRequest(request)
        return when (response) {
            is WebSocketResponse.Error -> throw MessagingWebSocketException(response.error).also {
                crashlytics.log("MessagingWebSocketApiImpl - ${request.name}")
                crashlytics.recordException(it)
            }
            is WebSocketResponse.Success.MarkConversationAsRead -> response.response
            else -> throw IllegalStateException(
                "Expecting ${WebSocketResponse.Success.MarkConversationAsRead::class.simpleName} entity but was other"
            )
        }
    }

    /**
     * Both ids go into MarkMessageAsReadPayload in positional order. For example, ("c1", "m7")
     * yields conversationId "c1" and messageId "m7" if the payload declares them in that order.
     */
    override suspend fun markMessageAsRead(conversationId: String, messageId: String): MarkMessageAsReadResponse {
        val payload = MarkMessageAsReadPayload(conversationId, messageId)
        val request = WebSocketRequest.MarkMessageAsRead(payload = payload)
        val response = client.makeSyncRequest(request)
        return when (response) {
            is WebSocketResponse.Error -> throw MessagingWebSocketException(response.error).also {
                crashlytics.log("MessagingWebSocketApiImpl - ${request.name}")
                crashlytics.recordException(it)
            }
            is WebSocketResponse.Success.MarkMessageAsRead -> response.response
            else -> throw IllegalStateException(
                "Expecting ${WebSocketResponse.Success.MarkMessageAsRead::class.simpleName} entity but was other"
            )
        }
    }

    /**
     * Has no override modifier, so it is not part of MessagingWebSocketApi. It can only be called
     * through a reference typed as MessagingWebSocketApiImpl. The request has no payload.
     */
    suspend fun getUnreadCounter(): UnreadCounterResponse {
        val request = WebSocketRequest.UnreadCounter()
        val response = client.makeSyncRequest(request)
        return when (response) {
            is WebSocketResponse.Error -> throw MessagingWebSocketException(response.error).also {
                crashlytics.log("MessagingWebSocketApiImpl - ${request.name}")
                crashlytics.recordException(it)
            }
            is WebSocketResponse.Success.UnreadCounter -> response.response
            else -> throw IllegalStateException(
                "Expecting ${WebSocketResponse.Success.UnreadCounter::class.simpleName} entity but was other"
            )
        }
    }

    /**
     * Returns the whole Success.BlockUser reply rather than a nested field, so callers get the
     * typed success object itself.
     */
    override suspend fun blockUser(userId: String): WebSocketResponse.Success.BlockUser {
        val payload = BlockUserPayload(id = userId)
        val request = WebSocketRequest.BlockUser(payload = payload)
        val response = client.makeSyncRequest(request)
        return when (response) {
            is WebSocketResponse.Error -> throw MessagingWebSocketException(response.error).also {
                crashlytics.log("MessagingWebSocketApiImpl - ${request.name}")
                crashlytics.recordException(it)
            }
            is WebSocketResponse.Success.BlockUser -> response
            else -> throw IllegalStateException(
                "Expecting ${WebSocketResponse.Success.BlockUser::class.simpleName} entity but was other"
            )
        }
    }

    /**
     * Builds the same BlockUserPayload type as blockUser and differs only in the request subtype.
     * It likewise returns the whole Success.UnblockUser reply.
     */
    override suspend fun unblockUser(userId: String): WebSocketResponse.Success.UnblockUser {
        val payload = BlockUserPayload(id = userId)
        val request = WebSocketRequest.UnblockUser(payload = payload)
        val response = client.makeSyncRequest(request)
        return when (response) {
            is WebSocketResponse.Error -> throw MessagingWebSocketException(response.error).also {
                crashlytics.log("MessagingWebSocketApiImpl - ${request.name}")
                crashlytics.recordException(it)
            }
            is WebSocketResponse.Success.UnblockUser -> response
            else -> throw IllegalStateException(
                "Expecting ${WebSocketResponse.Success.UnblockUser::class.simpleName} entity but was other"
            )
        }
    }

    /**
     * Sends all ids in one request, so the server acknowledges them together. A single Error reply
     * fails the call for the whole list. The call returns Unit once
     * Success.MarkConversationAsUnread arrives.
     */
    override suspend fun markAsUnread(conversationIds: List<String>) {
        val payload = MarkConversationAsUnreadPayload(conversationIds)
        val request = WebSocketRequest.MarkConversationAsUnread(payload)
        val response = client.makeSyncRequest(request)
        when (response) {
            is WebSocketResponse.Error -> throw MessagingWebSocketException(response.error).also {
                crashlytics.log("MessagingWebSocketApiImpl - ${request.name}")
                crashlytics.recordException(it)
            }
            is WebSocketResponse.Success.MarkConversationAsUnread -> return
            else -> throw IllegalStateException(
                "Expecting ${WebSocketResponse.Success.MarkConversationAsUnread::class.simpleName} entity but was other"
            )
        }
    }

    /**
     * The ids are passed to DeleteConversationsPayload as given, and nothing is removed from
     * duplicates or checked for emptiness here. A matching Success.DeleteConversations reply
     * completes the call with Unit.
     */
    override suspend fun deleteConversations(serverIds: List<String>) {
        val payload = DeleteConversationsPayload(serverIds)
        val request = WebSocketRequest.DeleteConversations(payload)
        val response = client.makeSyncRequest(request)
        when (response) {
            is WebSocketResponse.Error -> throw MessagingWebSocketException(response.error).also {
                crashlytics.log("MessagingWebSocketApiImpl - ${request.name}")
                crashlytics.recordException(it)
            }
            is WebSocketResponse.Success.DeleteConversations -> return
            else -> throw IllegalStateException(
                "Expecting ${WebSocketResponse.Success.DeleteConversations::class.simpleName} entity but was other"
            )
        }
    }

    /**
     * The caller's SendMessagePayload is wrapped directly, and the nested response of
     * Success.SendMessage is returned, so any server-side result for the message reaches the
     * caller only through that value.
     */
    override suspend fun sendMessage(payload: SendMessagePayload): SendMessageResponse {
        val request = WebSocketRequest.SendMessage(payload)
        val response = client.makeSyncRequest(request)
        return when (response) {
            is WebSocketResponse.Error -> throw MessagingWebSocketException(response.error).also {
                crashlytics.log("MessagingWebSocketApiImpl - ${request.name}")
                crashlytics.recordException(it)
            }
            is WebSocketResponse.Success.SendMessage -> response.response
            else -> throw IllegalStateException(
                "Expecting ${WebSocketResponse.Success.SendMessage::class.simpleName} entity but was other"
            )
        }
    }

    /**
     * lastMessageId and oldestMessageTS are nullable and are passed through as null when absent.
     * The order of the four payload arguments must match the ConversationSyncPayload constructor,
     * because they are positional.
     */
    override suspend fun syncConversation(
        conversationId: String,
        lastMessageId: String?,
        limit: Int,
        oldestMessageTS: ZonedDateTime?
    ): ConversationSyncResponse {
        val payload = ConversationSyncPayload(conversationId, lastMessageId, limit, oldestMessageTS)
        val request = WebSocketRequest.ConversationSync(payload = payload)
        val response = client.makeSyncRequest(request)
        return when (response) {
            is WebSocketResponse.Error -> throw MessagingWebSocketException(response.error).also {
                crashlytics.log("MessagingWebSocketApiImpl - ${request.name}")
                crashlytics.recordException(it)
            }
            is WebSocketResponse.Success.ConversationSync -> response.response
            else -> throw IllegalStateException(
                "Expecting ${WebSocketResponse.Success.ConversationSync::class.simpleName} entity but was other"
            )
        }
    }

    /**
     * Single-conversation counterpart of syncWithDelta. lastConversationSyncTime is likewise an
     * unparsed String passed straight into the payload.
     */
    override suspend fun syncConversationWithDelta(
        conversationId: String,
        lastConversationSyncTime: String
    ): ConversationSyncWithDeltaResponse {
        val payload = ConversationSyncWithDeltaPayload(conversationId, lastConversationSyncTime)
        val request = WebSocketRequest.ConversationSyncWithDelta(payload = payload)
        val response = client.makeSyncRequest(request)
        return when (response) {
            is WebSocketResponse.Error -> throw MessagingWebSocketException(response.error).also {
                crashlytics.log("MessagingWebSocketApiImpl - ${request.name}")
                crashlytics.recordException(it)
            }
            is WebSocketResponse.Success.ConversationSyncWithDelta -> response.response
            else -> throw IllegalStateException(
                "Expecting ${WebSocketResponse.Success.ConversationSyncWithDelta::class.simpleName} entity but was other"
            )
        }
    }

    /**
     * adId is wrapped in ConversationIdPayload and sent as a CheckConversation request. The reply
     * must be Success.CheckConversation, whose nested ConversationIdResponse is returned.
     */
    override suspend fun getConversationIdByAdId(adId: Long): ConversationIdResponse {
        val payload = ConversationIdPayload(adId)
        val request = WebSocketRequest.CheckConversation(payload)
        val response = client.makeSyncRequest(request)
        return when (response) {
            is WebSocketResponse.Error -> throw MessagingWebSocketException(response.error).also {
                crashlytics.log("MessagingWebSocketApiImpl - ${request.name}")
                crashlytics.recordException(it)
            }
            is WebSocketResponse.Success.CheckConversation -> response.response
            else -> throw IllegalStateException(
                "Expecting ${WebSocketResponse.Success.CheckConversation::class.simpleName} entity but was other"
            )
        }
    }
}
