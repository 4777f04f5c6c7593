/*
 * Connects or disconnects the messaging web socket as the app's foreground state changes. start
 * collects the observer's state and skips the first emitted value, so only later changes act: true
 * connects and false disconnects. Errors escaping the collection go to the shared error handler,
 * and stop cancels the collection so start can be called again.
 */
package by.zalrezo.messaging.base.data

import app.foreground.ForegroundObserver
import app.retry.ErrorHandler
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MessagingForegroundRepository(
    private val foregroundInfoProvider: ForegroundObserver,
    private val messagingExceptionHandler: ErrorHandler,
    private val webSocket: MessagingWebSocketApi,
    dispatchersProvider: DispatcherProvider
) {

    private val exceptionHandler = ForegroundExceptionHandler()
    private val scope = CoroutineScope(SupervisorJob() + dispatchersProvider.default + exceptionHandler)

    /**
     * If connect or disconnect throws, the launched collection ends after the handler reports the
     * error, and no further foreground changes are acted on until start runs again.
     */
    fun start() {
        foregroundInfoProvider.state
            .drop(1)
            .onEach { state ->
                if (state.value) {
                    webSocket.connect()
                } else {
                    webSocket.disconnect()
                }
            }
            .launchIn(scope)
    }

    fun stop() {
        scope.coroutineContext.cancelChildren()
    }

    internal inner class ForegroundExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            messagingExceptionHandler.reportError(exception)
        }
    }
}
