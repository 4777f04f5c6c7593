/*
 * Sets up messaging once, and on later calls makes sure the websocket is alive. While the
 * initialized flag is false and the user is logged in, init resets the retry policy, connects,
 * optionally syncs the inbox, resets stored statuses and starts the event and foreground
 * repositories. Once the flag is set, init instead waits for the socket to settle, reconnects if
 * it does not, and optionally resyncs the inbox.
 */
package by.zalrezo.messaging.base

import app.retry.RetryPolicy
import auth4.LoginHandler
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi
import by.zalrezo.messaging.base.backend.websocket.core.WebSocket
import by.zalrezo.messaging.base.data.MessagesRepository
import by.zalrezo.messaging.base.data.MessagingEventsRepositoryNew
import by.zalrezo.messaging.base.data.MessagingForegroundRepository
import by.zalrezo.messaging.base.data.attachments.AttachmentsRepository
import by.zalrezo.messaging.base.data.inbox.InboxPaginationSyncer
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first

class ZalrezoMessagingInitializer(
    private val authorizationApi: LoginHandler,
    private val inboxPaginationSyncer: InboxPaginationSyncer,
    private val attachmentsRepository: AttachmentsRepository,
    private val messagesRepository: MessagesRepository,
    private val messagingEventsRepositoryNew: MessagingEventsRepositoryNew,
    private val messagingForegroundRepository: MessagingForegroundRepository,
    private val webSocketApi: MessagingWebSocketApi,
    private val reconnectStrategy: RetryPolicy
) {
    /**
     * Set even when the user is not logged in, so a signed-out first call also skips the full
     * setup on later calls.
     */
    internal var initialized = false

    /**
     * Clearing the flag makes the next init repeat the full setup, including a fresh connect.
     */
    internal fun resetInitialized() {
        initialized = false
    }

    suspend fun init(isNeedInboxSync: Boolean) {
        if (!initialized) {
            if (authorizationApi.isLoggedIn()) {
                reconnectStrategy.reset()
                webSocketApi.connect()
                if (isNeedInboxSync) {
                    inboxPaginationSyncer.emitStarted()
                    inboxPaginationSyncer.syncConversations()
                }
                attachmentsRepository.resetStatuses()
                messagesRepository.resetStatuses()
                messagingEventsRepositoryNew.start()
                messagingForegroundRepository.start()
                initialized = true
            } else {
                initialized = true
            }
        } else {
            if (isNeedInboxSync) {
                inboxPaginationSyncer.emitStarted()
            }
            // Wait for the socket to settle; reconnect if it does not within the timeout
            val timeout = 3.seconds
            // Null means neither CONNECTED nor ERRORED arrived within three seconds. An ERRORED
            // state counts as settled and does not trigger a reconnect.
            val state = withTimeoutOrNull(timeout) {
                webSocketApi.observeState().first {
                    (it == WebSocket.State.CONNECTED ||
                        it == WebSocket.State.ERRORED)
                }
            }
            if (state == null) {
                webSocketApi.disconnect()
                webSocketApi.connect()
            }
            if (isNeedInboxSync) {
                inboxPaginationSyncer.emitStarted()
                inboxPaginationSyncer.syncConversations()
            }
        }
    }
}
