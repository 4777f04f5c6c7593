/*
 * Builds a handler for a WebSocket event by asking the provider mapped to the event's runtime
 * class.
 */
package app.messaging.consumer

import app.messaging.events.EventHandler
import app.messaging.events.EventHandlerFactory
import by.zalrezo.messaging.base.backend.entity.event.WebSocketEvent
import javax.inject.Provider as Provider2

internal class MessagingEventConsumerFactory(
    private val consumerCreators: Map<Class<out WebSocketEvent>, Provider2<EventHandler<*>>>
) : EventHandlerFactory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : WebSocketEvent> createHandler(event: T): EventHandler<T> {
        // Matches the exact class only, so a subclass of a mapped event throws.
        val creator = consumerCreators[event.javaClass]
            ?: throw IllegalArgumentException("Unknown action $event")
        return creator.get() as EventHandler<T>
    }
}
