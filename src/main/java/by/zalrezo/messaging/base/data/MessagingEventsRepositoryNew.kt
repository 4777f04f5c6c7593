/*
 * Handles each event from the web socket stream in its own coroutine, and a mutex lets only one
 * event be handled at a time. A CreateMessage event that carries an integration is first published
 * to the shared integrationChanges flow under its conversation id. Every event then goes to a
 * handler that the factory builds for it. Failures during handling are recorded per event to the
 * crash reporter, while errors escaping the coroutines go to the error handler. start begins
 * collecting, and stop cancels collection along with any waiting events.
 */
package by.zalrezo.messaging.base.data

import app.messaging.events.EventHandlerFactory
import app.retry.ErrorHandler
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.messaging.base.backend.entity.event.WebSocketEvent
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi
import by.zalrezo.messaging.base.database.entities.ConversationIntegration
import error.EventError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.CrashReporter

class MessagingEventsRepositoryNew(
    private val messagingExceptionHandler: ErrorHandler,
    dispatchersProvider: DispatcherProvider,
    private val eventConsumerFactory: EventHandlerFactory,
    private val api: MessagingWebSocketApi,
    private val zalrezoCrashlytics: CrashReporter,
    private val integrationChanges: MutableStateFlow<Pair<String, ConversationIntegration?>>
) {

    private val mutex = Mutex()
    private val exceptionHandler = MessagingEventsExceptionHandler()
    /**
     * The supervisor job keeps one failed coroutine from cancelling the collection or its
     * siblings, and cancelChildren in stop leaves the scope usable for a later start.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchersProvider.default + exceptionHandler)

    fun start() {
        api.observeEvents()
            .onEach { applyEvent(it) }
            .launchIn(scope)
    }

    fun stop() {
        scope.coroutineContext.cancelChildren()
    }

    private fun applyEvent(event: WebSocketEvent) {
        // Starting undispatched makes the coroutine request the lock at once, inside onEach, so
        // the fair mutex queues events in arrival order; collection moves on without waiting for
        // handling to finish.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            // Events are applied one at a time
            mutex.withLock {
                try {
                    if (event is WebSocketEvent.CreateMessage) {
                        val integration = event.payload.integration
                        if (integration != null) {
                            integrationChanges.update {
                                Pair(
                                    event.conversationId,
                                    ConversationIntegration(
                                        integration.id,
                                        integration.inProgress,
                                        integration.action?.label ?: "",
                                        integration.action?.labelUrl ?: ""
                                    )
                                )
                            }
                        }
                    }

                    eventConsumerFactory.createHandler(event).handleEvent(event)
                } catch (error: Throwable) {
                    // Catching here keeps one bad event from reaching the scope's exception
                    // handler; the report wraps the event name with the cause.
                    zalrezoCrashlytics.recordException(EventError(event.name, error))
                }
            }
        }
    }

    internal inner class MessagingEventsExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            messagingExceptionHandler.reportError(exception)
        }
    }
}
