package by.zalrezo.messaging.base.backend.websocket.events.consumersnew

import app.messaging.events.EventHandler
import by.zalrezo.messaging.base.backend.entity.event.WebSocketEvent
import by.zalrezo.messaging.base.data.dataapplier.ConversationMarkMessageAsReadApplier
import javax.inject.Inject

/**
 * One message was read: handed to the applier, which tells own and incoming messages apart by
 * the stored message.
 */
class MarkMessageAsReadEventConsumer @Inject constructor(
    private val applier: ConversationMarkMessageAsReadApplier
) : EventHandler<WebSocketEvent.MarkMessageAsRead> {

    override suspend fun handleEvent(event: WebSocketEvent.MarkMessageAsRead) {
        applier.markMessageAsRead(event.conversationId, event.payload.id)
    }
}
