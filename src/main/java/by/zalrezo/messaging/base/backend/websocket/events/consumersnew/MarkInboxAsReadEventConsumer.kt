package by.zalrezo.messaging.base.backend.websocket.events.consumersnew

import app.messaging.events.EventHandler
import by.zalrezo.messaging.base.backend.entity.event.WebSocketEvent
import by.zalrezo.messaging.base.data.dataapplier.InboxMarkAsReadApplier
import javax.inject.Inject

/**
 * A whole conversation was read: handed to the applier with the side whose messages were read.
 */
class MarkInboxAsReadEventConsumer @Inject constructor(
    private val applier: InboxMarkAsReadApplier
) : EventHandler<WebSocketEvent.MarkInboxAsRead> {

    override suspend fun handleEvent(event: WebSocketEvent.MarkInboxAsRead) {
        applier.markInboxAsRead(event.conversationId, event.payload.isIncoming)
    }
}
