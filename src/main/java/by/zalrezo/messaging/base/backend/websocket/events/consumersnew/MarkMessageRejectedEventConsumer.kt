package by.zalrezo.messaging.base.backend.websocket.events.consumersnew

import app.messaging.events.EventHandler
import by.zalrezo.messaging.base.backend.entity.event.WebSocketEvent
import by.zalrezo.messaging.base.data.dataapplier.ConversationMarkMessageAsRejectedApplier
import javax.inject.Inject

/**
 * The server rejected a message: handed to the applier with the reject reason.
 */
class MarkMessageRejectedEventConsumer @Inject constructor(
    private val applier: ConversationMarkMessageAsRejectedApplier
) : EventHandler<WebSocketEvent.MarkMessageRejected> {

    override suspend fun handleEvent(event: WebSocketEvent.MarkMessageRejected) {
        applier.markMessageAsRejected(event.payload.messageId, event.payload.rejectReason)
    }
}
