/*
 * Declares the messaging objects that another dependency graph can obtain from the graph that
 * implements this interface. Each member is an abstract read-only property with no logic of its
 * own, so every value comes from that implementation.
 */
package messaging

import analytics.AnalyticsTracker
import app.account.AccountInfo
import auth4.Checkable
import by.zalrezo.messaging.base.ZalrezoMessagingInitializer
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi
import by.zalrezo.messaging.base.data.InfoAreaRepository
import by.zalrezo.messaging.base.data.IntegrationRepository
import by.zalrezo.messaging.base.data.MessagesRepository
import by.zalrezo.messaging.base.data.UsersRepository
import by.zalrezo.messaging.base.data.attachments.AttachmentsRepository
import by.zalrezo.messaging.base.data.attachments.AttachmentResolver as AttachmentsStore
import by.zalrezo.messaging.base.data.conversation.ConversationSyncer
import by.zalrezo.messaging.base.data.conversation.ConversationsInteractor
import by.zalrezo.messaging.base.data.conversation.ConversationsRepository
import by.zalrezo.messaging.base.data.inbox.InboxPaginationSyncer
import by.zalrezo.messaging.base.database.entities.ConversationIntegration
import kotlinx.coroutines.flow.StateFlow

/**
 * The messaging part of what the inbox graph (DaggerInboxComponent) reads from the app graph.
 */
interface MessagingApiComponent {
    val accountInfo: AccountInfo
    val analyticsTracker: AnalyticsTracker
    /**
     * The type is AttachmentResolver brought in under the import alias AttachmentsStore, so the
     * property name, the alias and the class name all differ.
     */
    val attachmentDownloader: AttachmentsStore
    val attachmentsRepository: AttachmentsRepository
    val checkable: Checkable
    /**
     * Because this is a StateFlow, a collector gets the current pair at once, then each later pair
     * that is not equal to the previous one.
     */
    val conversationIntegrationsFlow: StateFlow<Pair<String, ConversationIntegration>>
    val conversationSyncer: ConversationSyncer
    val conversationsInteractor: ConversationsInteractor
    val conversationsRepository: ConversationsRepository
    val inboxPaginationSyncer: InboxPaginationSyncer
    val infoAreaRepository: InfoAreaRepository
    val initializer: ZalrezoMessagingInitializer
    val integrationRepository: IntegrationRepository
    val messagesRepository: MessagesRepository
    val usersRepository: UsersRepository
    /**
     * Exposed as the MessagingWebSocketApi type rather than a concrete class, so readers depend
     * only on that API.
     */
    val webSocketClient: MessagingWebSocketApi
}
