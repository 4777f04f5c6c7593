package by.zalrezo.messaging.base.backend.websocket.events.consumersnew

import app.di.factories.ConversationMapper
import app.messaging.events.EventHandler
import by.zalrezo.messaging.base.backend.entity.event.WebSocketEvent
import by.zalrezo.messaging.base.data.ZalrezoMessagesCounter
import by.zalrezo.messaging.base.database.dao.ConversationDAO
import by.zalrezo.messaging.base.database.dao.ConversationWithAdAndUserDAO
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A conversation was created: it is stored with its ad and participant. A conversation already
 * stored under its server id is updated (it keeps its local id and unread count); a new one raises
 * the messages counter by what it counts for (unread messages, one when marked unread).
 */
class CreateConversationEventConsumer @Inject constructor(
    private val conversationDao: ConversationDAO,
    private val conversationWithAdAndUserDao: ConversationWithAdAndUserDAO,
    private val conversationMapper: ConversationMapper,
    private val messagesCounter: ZalrezoMessagesCounter,
    private val mutex: Mutex
) : EventHandler<WebSocketEvent.CreateConversation> {

    override suspend fun handleEvent(event: WebSocketEvent.CreateConversation) = mutex.withLock {
        val isNew = conversationDao.getConversationByServerId(event.payload.conversationId) == null
        val conversation = conversationWithAdAndUserDao.insert(conversationMapper.toEntity(event.payload)).conversation
        if (isNew) {
            val unread = conversation.unreadMessageCount + if (conversation.markedAsUnread) 1 else 0
            if (unread > 0) messagesCounter.adjustUnreadCount(unread)
        }
    }
}
