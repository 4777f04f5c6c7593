/*
 * Exposes the messaging feature's repositories, syncers, attachment resolver, socket API,
 * integration flow and initializer as read-only properties, so callers reach all of them through
 * one object instead of building them. The interface fixes no lifetimes and no order of use;
 * whoever implements it decides whether each property returns a shared or a new instance.
 */
package messaging

import by.zalrezo.messaging.base.ZalrezoMessagingInitializer
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi
import by.zalrezo.messaging.base.data.InfoAreaRepository
import by.zalrezo.messaging.base.data.IntegrationRepository
import by.zalrezo.messaging.base.data.MessagesRepository
import by.zalrezo.messaging.base.data.UsersRepository
import by.zalrezo.messaging.base.data.attachments.AttachmentResolver
import by.zalrezo.messaging.base.data.attachments.AttachmentsRepository
import by.zalrezo.messaging.base.data.conversation.ConversationSyncer
import by.zalrezo.messaging.base.data.conversation.ConversationsInteractor
import by.zalrezo.messaging.base.data.conversation.ConversationsRepository
import by.zalrezo.messaging.base.data.inbox.InboxPaginationSyncer
import by.zalrezo.messaging.base.database.entities.ConversationIntegration
import kotlin.Pair
import kotlinx.coroutines.flow.StateFlow

interface MessagingComponent {

    val messagesRepository: MessagesRepository

    val conversationsRepository: ConversationsRepository

    val conversationsInteractor: ConversationsInteractor

    val infoAreaRepository: InfoAreaRepository

    val conversationSyncer: ConversationSyncer

    val inboxPaginationSyncer: InboxPaginationSyncer

    val integrationRepository: IntegrationRepository

    val attachmentsRepository: AttachmentsRepository

    val usersRepository: UsersRepository

    val attachmentDownloader: AttachmentResolver

    /**
     * Typed as the interface, which MessagingModule binds to MessagingWebSocketApiImpl.
     */
    val webSocketClient: MessagingWebSocketApi

    /**
     * Null until an integration change is published, then the latest pair of a string key and its
     * integration; MessagingModule supplies it as a read-only view of a singleton mutable flow.
     */
    val conversationIntegrationsFlow: StateFlow<Pair<String, ConversationIntegration>?>

    val initializer: ZalrezoMessagingInitializer

}
