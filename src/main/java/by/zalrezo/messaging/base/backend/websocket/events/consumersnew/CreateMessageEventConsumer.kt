package by.zalrezo.messaging.base.backend.websocket.events.consumersnew

import app.messaging.events.EventHandler
import by.zalrezo.messaging.base.backend.entity.ConversationMessageResponse
import by.zalrezo.messaging.base.backend.entity.event.WebSocketEvent
import by.zalrezo.messaging.base.data.dataapplier.ConversationMessageApplier
import javax.inject.Inject

/**
 * A new message in a conversation: stored by the applier like a message of a sync page.
 */
class CreateMessageEventConsumer @Inject constructor(
    private val applier: ConversationMessageApplier
) : EventHandler<WebSocketEvent.CreateMessage> {

    override suspend fun handleEvent(event: WebSocketEvent.CreateMessage) {
        applier.applyMessage(event.conversationId, ConversationMessageResponse(event.payload))
    }
}
