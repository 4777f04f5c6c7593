package by.zalrezo.messaging.base.backend.websocket.events.consumersnew

import app.messaging.events.EventHandler
import by.zalrezo.messaging.base.backend.entity.event.WebSocketEvent
import by.zalrezo.messaging.base.database.dao.ConversationDAO
import javax.inject.Inject

/**
 * The conversation was unblocked: its stored row loses the conversation-level block flag.
 */
class UnblockConversationEventConsumer @Inject constructor(
    private val conversationDao: ConversationDAO
) : EventHandler<WebSocketEvent.UnblockConversation> {

    override suspend fun handleEvent(event: WebSocketEvent.UnblockConversation) {
        conversationDao.setBlockedByConversationId(event.payload.conversationId, false)
    }
}
