/*
 * Wires the messaging feature for Dagger. It binds the socket API interface to its implementation
 * and provides the REST clients, the Room database and its DAOs, the shared integration-change
 * flow, the socket and timeout settings, and the table that maps socket events to their consumers.
 * Only the database and the mutable integration flow are singletons. Every other provider runs
 * again on each injection, so DAOs are new handles on the one database and REST clients are
 * rebuilt each time. All network clients come from the injected CallFactoryProvider, either from
 * its default call factory or from the provider itself.
 */
package messaging

import androidx.room.Room
import androidx.room.RoomDatabase
import app.core.ApplicationProvider
import app.messaging.consumer.MessagingEventConsumerFactory
import app.messaging.events.EventHandler
import app.messaging.events.EventHandlerFactory
import app.network2.ApiUrls
import app.network2.CallFactoryProvider
import app.retry.ExponentialBackoff
import app.retry.RetryPolicy
import by.zalrezo.messaging.base.backend.entity.event.WebSocketEvent
import by.zalrezo.messaging.base.backend.rest.CounterApi
import by.zalrezo.messaging.base.backend.rest.CustomIntegrationApi
import by.zalrezo.messaging.base.backend.rest.InfoAreaApi
import by.zalrezo.messaging.base.backend.rest.MessagingAttachmentDownloaderApi
import by.zalrezo.messaging.base.backend.rest.MessagingAttachmentUploaderApi
import by.zalrezo.messaging.base.backend.websocket.events.consumersnew.BlockConversationEventConsumer
import by.zalrezo.messaging.base.backend.websocket.events.consumersnew.BlockUserEventConsumer
import by.zalrezo.messaging.base.backend.websocket.events.consumersnew.CreateConversationEventConsumer
import by.zalrezo.messaging.base.backend.websocket.events.consumersnew.CreateMessageEventConsumer
import by.zalrezo.messaging.base.backend.websocket.events.consumersnew.DeleteConversationsEventConsumer
import by.zalrezo.messaging.base.backend.websocket.events.consumersnew.MarkInboxAsReadEventConsumer
import by.zalrezo.messaging.base.backend.websocket.events.consumersnew.MarkMessageAsReadEventConsumer
import by.zalrezo.messaging.base.backend.websocket.events.consumersnew.MarkMessageRejectedEventConsumer
import by.zalrezo.messaging.base.backend.websocket.events.consumersnew.UnblockConversationEventConsumer
import by.zalrezo.messaging.base.backend.websocket.events.consumersnew.UnblockUserEventConsumer
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApiImpl
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketClient
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketApi
import by.zalrezo.messaging.base.backend.websocket.core.TagWebSocketLogger
import by.zalrezo.messaging.base.backend.websocket.core.WebSocket
import by.zalrezo.messaging.base.backend.websocket.core.WebSocketLogger
import by.zalrezo.messaging.base.database.ZalrezoMessagingDatabase
import by.zalrezo.messaging.base.database.dao.AttachmentDAO
import by.zalrezo.messaging.base.database.dao.ConversationDAO
import by.zalrezo.messaging.base.database.dao.ConversationWithAdAndUserDAO
import by.zalrezo.messaging.base.database.dao.ConversationWithMessagesDAO
import by.zalrezo.messaging.base.database.dao.MessageDAO
import by.zalrezo.messaging.base.database.dao.MessageWithAttachmentsDAO
import by.zalrezo.messaging.base.database.dao.MessageWithConversationAndAttachmentsDAO
import by.zalrezo.messaging.base.database.dao.MessageWithConversationDAO
import by.zalrezo.messaging.base.database.entities.ConversationIntegration
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import javax.inject.Singleton
import kotlin.Pair
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex

@Module
interface MessagingModule {

    /**
     * Any request for MessagingWebSocketApi receives MessagingWebSocketApiImpl; no scope is set
     * here, so how long that instance lives follows the implementation class's own annotations.
     */
    @Binds
    fun bindWebSocketClient(impl: MessagingWebSocketApiImpl): MessagingWebSocketApi

    /**
     * Dagger calls these providers through the companion, because an interface module may only
     * declare abstract bindings itself.
     */
    companion object providers {

        /**
         * Unscoped like the other REST clients here, so each injection builds a new CounterApi on
         * the default call factory.
         */
        @Provides
        fun provideCounterApi(networkApi: CallFactoryProvider): CounterApi {
            return CounterApi.create(networkApi.defaultCallFactory)
        }

        /**
         * As a singleton, this is the one database that every DAO provider below reads from. When
         * the schema version has no migration path, the destructive fallback makes Room drop and
         * recreate the tables, and all locally stored messaging data is lost.
         */
        @Provides
        @Singleton
        fun provideDatabase(appProvider: ApplicationProvider): ZalrezoMessagingDatabase {
            // The database file is "zalrezo_messaging", and renaming it means a fresh empty
            // database. TRUNCATE journal mode replaces Room's default, which is write-ahead
            // logging on most devices.
            return Room.databaseBuilder(
                appProvider.getApplication(),
                ZalrezoMessagingDatabase::class.java,
                "zalrezo_messaging"
            ).fallbackToDestructiveMigration().setJournalMode(RoomDatabase.JournalMode.TRUNCATE).build()
        }

        /**
         * The DAO providers are unscoped but only return properties of the singleton database, so
         * repeated injections reach the same underlying tables.
         */
        @Provides
        fun provideConversationDao(
            database: ZalrezoMessagingDatabase
        ): ConversationDAO {
            return database.conversationDAO
        }

        @Provides
        fun provideConversationWithAdAndUserDao(
            database: ZalrezoMessagingDatabase
        ): ConversationWithAdAndUserDAO {
            return database.conversationWithAdAndUserDAO
        }

        @Provides
        fun provideConversationWithMessagesDao(
            database: ZalrezoMessagingDatabase
        ): ConversationWithMessagesDAO {
            return database.conversationWithMessagesDAO
        }

        /**
         * Built on the same default call factory as CounterApi and CustomIntegrationApi.
         */
        @Provides
        fun provideInfoAreaApi(
            networkApi: CallFactoryProvider
        ): InfoAreaApi {
            return InfoAreaApi.create(networkApi.defaultCallFactory)
        }


        @Provides
        fun provideCustomIntegrationApi(
            networkApi: CallFactoryProvider
        ): CustomIntegrationApi {
            return CustomIntegrationApi.create(networkApi.defaultCallFactory)
        }

        /**
         * Gives a read-only view of the singleton mutable flow, so StateFlow consumers can observe
         * integration changes but only holders of the MutableStateFlow can emit them.
         */
        @Provides
        fun provideConversationIntegrationsFlow(
            changes: MutableStateFlow<Pair<String, ConversationIntegration>?>
        ): StateFlow<Pair<String, ConversationIntegration>?> {
            return changes.asStateFlow()
        }

        /**
         * A singleton, so every writer and reader shares one flow; it starts at null, which new
         * collectors see until a pair is set.
         */
        @Provides
        @Singleton
        fun provideConversationIntegrationsChanges(): MutableStateFlow<Pair<String, ConversationIntegration>?> {
            return MutableStateFlow(null)
        }


        @Provides
        fun provideMessageDao(
            database: ZalrezoMessagingDatabase
        ): MessageDAO {
            return database.messageDAO
        }

        @Provides
        fun provideMessageWithAttachmentsDao(
            database: ZalrezoMessagingDatabase
        ): MessageWithAttachmentsDAO {
            return database.messageWithAttachmentsDAO
        }

        @Provides
        fun provideMessageWithConversationAndAttachmentsDao(
            database: ZalrezoMessagingDatabase
        ): MessageWithConversationAndAttachmentsDAO {
            return database.messageWithConversationAndAttachmentsDAO
        }

        @Provides
        fun provideMessageWithConversationDao(
            database: ZalrezoMessagingDatabase
        ): MessageWithConversationDAO {
            return database.messageWithConversationDAO
        }

        @Provides
        fun provideAttachmentDao(
            database: ZalrezoMessagingDatabase
        ): AttachmentDAO {
            return database.attachmentDAO
        }

        /**
         * Unlike the REST clients above, both attachment APIs receive the whole
         * CallFactoryProvider rather than only its default call factory.
         */
        @Provides
        fun provideAttachmentDownloaderApi(
            networkApi: CallFactoryProvider
        ): MessagingAttachmentDownloaderApi {
            return MessagingAttachmentDownloaderApi.create(networkApi)
        }

        /**
         * Unscoped, so every injection point gets its own Mutex. Two components that must
         * serialize work against each other need the same instance passed to both.
         */
        @Provides
        fun provideMutex(): Mutex {
            return Mutex()
        }

        @Provides
        fun provideAttachmentUploaderApi(
            networkApi: CallFactoryProvider
        ): MessagingAttachmentUploaderApi {
            return MessagingAttachmentUploaderApi.create(networkApi)
        }

        /**
         * ExponentialBackoff with its default parameters; a new policy object is created for each
         * injection.
         */
        @Provides
        fun provideRetryPolicy(): RetryPolicy {
            return ExponentialBackoff()
        }

        /**
         * Pings every 10 seconds on path "/v2/ws/" of the messaging host, at the port of the API base URL.
         */
        @Provides
        fun provideWebSocketConfig(): WebSocket.WebSocketConfig =
            WebSocket.WebSocketConfig(
                host = ApiUrls.messagingWsHost,
                path = "/v2/ws/",
                pingInterval = 10.seconds,
                port = java.net.URI(ApiUrls.apiUrl).port.takeIf { it != -1 }
            )

        /**
         * The response timeout of 20 seconds is twice the 10-second acknowledgement, send and
         * connect timeouts.
         */
        @Provides
        fun provideWebSocketClientConfig(): MessagingWebSocketClient.TimeoutConfig =
            MessagingWebSocketClient.TimeoutConfig(
                ackTimeout = 10.seconds,
                sendTimeOut = 10.seconds,
                connectTimeOut = 10.seconds,
                responseTimeout = 20.seconds
            )

        /**
         * Socket logging goes through TagWebSocketLogger, with a new logger created for each
         * injection.
         */
        @Provides
        fun provideWebSocketCore(): WebSocketLogger {
            return TagWebSocketLogger()
        }

        /**
         * One consumer per socket event class; each event gets a fresh consumer.
         */
        @Provides
        fun provideEventHandlerFactory(
            blockConversation: Provider<BlockConversationEventConsumer>,
            unblockConversation: Provider<UnblockConversationEventConsumer>,
            blockUser: Provider<BlockUserEventConsumer>,
            unblockUser: Provider<UnblockUserEventConsumer>,
            markMessageAsRead: Provider<MarkMessageAsReadEventConsumer>,
            markMessageRejected: Provider<MarkMessageRejectedEventConsumer>,
            markInboxAsRead: Provider<MarkInboxAsReadEventConsumer>,
            createMessage: Provider<CreateMessageEventConsumer>,
            createConversation: Provider<CreateConversationEventConsumer>,
            deleteConversations: Provider<DeleteConversationsEventConsumer>
        ): EventHandlerFactory {
            // Keys are the Java classes of the WebSocketEvent subtypes. Each typed provider is
            // wrapped as a Provider<EventHandler<*>> so that the map has a single value type. For
            // example, a CreateMessage event's class finds its wrapper, which calls
            // createMessage.get() to obtain the consumer. An event class missing from this map has
            // no consumer provider in this table.
            return MessagingEventConsumerFactory(
                mapOf(
                    WebSocketEvent.BlockConversation::class.java to Provider<EventHandler<*>> { blockConversation.get() },
                    WebSocketEvent.UnblockConversation::class.java to Provider<EventHandler<*>> { unblockConversation.get() },
                    WebSocketEvent.BlockUser::class.java to Provider<EventHandler<*>> { blockUser.get() },
                    WebSocketEvent.UnblockUser::class.java to Provider<EventHandler<*>> { unblockUser.get() },
                    WebSocketEvent.MarkMessageAsRead::class.java to Provider<EventHandler<*>> { markMessageAsRead.get() },
                    WebSocketEvent.MarkMessageRejected::class.java to Provider<EventHandler<*>> { markMessageRejected.get() },
                    WebSocketEvent.MarkInboxAsRead::class.java to Provider<EventHandler<*>> { markInboxAsRead.get() },
                    WebSocketEvent.CreateMessage::class.java to Provider<EventHandler<*>> { createMessage.get() },
                    WebSocketEvent.CreateConversation::class.java to Provider<EventHandler<*>> { createConversation.get() },
                    WebSocketEvent.DeleteConversations::class.java to Provider<EventHandler<*>> { deleteConversations.get() }
                )
            )
        }
    }
}
