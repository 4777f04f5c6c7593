package by.zalrezo.messaging.base.backend.websocket.events.consumersnew

import app.messaging.events.EventHandler
import by.zalrezo.messaging.base.backend.entity.event.WebSocketEvent
import by.zalrezo.messaging.base.data.ZalrezoMessagesCounter
import by.zalrezo.messaging.base.database.dao.ConversationDAO
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Conversations were deleted (e.g. from another device): their stored rows are removed and the
 * messages counter drops by what they counted for (unread messages, one for each marked unread).
 */
class DeleteConversationsEventConsumer @Inject constructor(
    private val conversationDao: ConversationDAO,
    private val messagesCounter: ZalrezoMessagesCounter,
    private val mutex: Mutex
) : EventHandler<WebSocketEvent.DeleteConversations> {

    override suspend fun handleEvent(event: WebSocketEvent.DeleteConversations) = mutex.withLock {
        val serverIds = event.payload.ids
        if (serverIds.isEmpty()) return@withLock
        val lessNeedCount = conversationDao.deleteAndGetUnreadCountersSum(serverIds)
        messagesCounter.adjustUnreadCount(-lessNeedCount)
    }
}
