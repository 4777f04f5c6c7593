package app.messaging.events

import by.zalrezo.messaging.base.backend.entity.event.WebSocketEvent

/**
 * Handler which can be implemented to provide event handling logic per specific type.
 */
interface EventHandler<T : WebSocketEvent> {

    /**
     * Handles the [event].
     *
     * @param event The event to handle.
     */
    suspend fun handleEvent(event: T)
}
