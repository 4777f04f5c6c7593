/*
 * Exposes the messaging web socket's connection state as a flow, passing the API's stream through
 * unchanged.
 */
package by.zalrezo.messaging.ui.inbox.usecase

import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi
import by.zalrezo.messaging.base.backend.websocket.core.WebSocket
import kotlinx.coroutines.flow.Flow

class WebSocketStateUseCase(private val webSocketApi: MessagingWebSocketApi) {

    fun getConnectionState(): Flow<WebSocket.State> {
        return webSocketApi.observeState()
    }
}
