package app.messaging.events

import by.zalrezo.messaging.base.backend.entity.event.WebSocketEvent

/**
 * A factory for [EventHandler]s.
 */
interface EventHandlerFactory {

    /**
     * Creates an event handler for the provided [event].
     *
     * @param event The event to create the handler for.
     * @return The created event handler.
     */
    fun <T : WebSocketEvent> createHandler(event: T): EventHandler<T>
}
