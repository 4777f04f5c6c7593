package by.zalrezo.messaging.base.backend.websocket.events.consumersnew

import app.messaging.events.EventHandler
import by.zalrezo.messaging.base.backend.entity.event.WebSocketEvent
import by.zalrezo.messaging.base.database.dao.ConversationDAO
import javax.inject.Inject

/**
 * The conversation was blocked: its stored row gets the conversation-level block flag.
 */
class BlockConversationEventConsumer @Inject constructor(
    private val conversationDao: ConversationDAO
) : EventHandler<WebSocketEvent.BlockConversation> {

    override suspend fun handleEvent(event: WebSocketEvent.BlockConversation) {
        conversationDao.setBlockedByConversationId(event.payload.conversationId, true)
    }
}
