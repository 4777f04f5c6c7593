package messaging

import androidx.room.Room
import androidx.room.RoomDatabase
import app.core.ApplicationProvider
import app.network2.ApiUrls
import app.network2.CallFactoryProvider
import app.retry.ExponentialBackoff
import app.retry.RetryPolicy
import by.zalrezo.messaging.base.backend.rest.CounterApi
import by.zalrezo.messaging.base.backend.rest.CustomIntegrationApi
import by.zalrezo.messaging.base.backend.rest.InfoAreaApi
import by.zalrezo.messaging.base.backend.rest.MessagingAttachmentDownloaderApi
import by.zalrezo.messaging.base.backend.rest.MessagingAttachmentUploaderApi
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketClient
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
import kotlin.Pair
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex

interface MessagingModule {

    companion object providers {

        fun provideCounterApi(networkApi: CallFactoryProvider): CounterApi {
            return CounterApi.create(networkApi.defaultCallFactory)
        }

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

        fun provideConversationDao(
            database: ZalrezoMessagingDatabase
        ): ConversationDAO {
            return database.conversationDAO
        }

        fun provideConversationWithAdAndUserDao(
            database: ZalrezoMessagingDatabase
        ): ConversationWithAdAndUserDAO {
            return database.conversationWithAdAndUserDAO
        }

        fun provideConversationWithMessagesDao(
            database: ZalrezoMessagingDatabase
        ): ConversationWithMessagesDAO {
            return database.conversationWithMessagesDAO
        }

        fun provideInfoAreaApi(
            networkApi: CallFactoryProvider
        ): InfoAreaApi {
            return InfoAreaApi.create(networkApi.defaultCallFactory)
        }


        fun provideCustomIntegrationApi(
            networkApi: CallFactoryProvider
        ): CustomIntegrationApi {
            return CustomIntegrationApi.create(networkApi.defaultCallFactory)
        }

        /**
         * Read-only view of the same flow, so consumers cannot publish changes.
         */
        fun provideConversationIntegrationsFlow(
            changes: MutableStateFlow<Pair<String, ConversationIntegration>?>
        ): StateFlow<Pair<String, ConversationIntegration>?> {
            return changes.asStateFlow()
        }

        /**
         * Starts at null, meaning no integration change yet. The read-only flow must wrap this
         * same instance, or its subscribers never see updates.
         */
        fun provideConversationIntegrationsChanges(): MutableStateFlow<Pair<String, ConversationIntegration>?> {
            return MutableStateFlow(null)
        }


        fun provideMessageDao(
            database: ZalrezoMessagingDatabase
        ): MessageDAO {
            return database.messageDAO
        }

        fun provideMessageWithAttachmentsDao(
            database: ZalrezoMessagingDatabase
        ): MessageWithAttachmentsDAO {
            return database.messageWithAttachmentsDAO
        }

        fun provideMessageWithConversationAndAttachmentsDao(
            database: ZalrezoMessagingDatabase
        ): MessageWithConversationAndAttachmentsDAO {
            return database.messageWithConversationAndAttachmentsDAO
        }

        fun provideMessageWithConversationDao(
            database: ZalrezoMessagingDatabase
        ): MessageWithConversationDAO {
            return database.messageWithConversationDAO
        }

        fun provideAttachmentDao(
            database: ZalrezoMessagingDatabase
        ): AttachmentDAO {
            return database.attachmentDAO
        }

        /**
         * Unlike the REST APIs above, which take defaultCallFactory, the attachment APIs receive
         * the whole provider.
         */
        fun provideAttachmentDownloaderApi(
            networkApi: CallFactoryProvider
        ): MessagingAttachmentDownloaderApi {
            return MessagingAttachmentDownloaderApi.create(networkApi)
        }

        /**
         * Each call returns a new, unlocked Mutex, so code that must share one lock needs the same
         * instance.
         */
        fun provideMutex(): Mutex {
            return Mutex()
        }

        fun provideAttachmentUploaderApi(
            networkApi: CallFactoryProvider
        ): MessagingAttachmentUploaderApi {
            return MessagingAttachmentUploaderApi.create(networkApi)
        }

        /**
         * Retry delays follow ExponentialBackoff's defaults.
         */
        fun provideRetryPolicy(): RetryPolicy {
            return ExponentialBackoff()
        }

        /**
         * Pings every 10 seconds on path "/v2/ws/" of the messaging host.
         */
        fun provideWebSocketConfig(): WebSocket.WebSocketConfig =
            WebSocket.WebSocketConfig(
                host = ApiUrls.messagingWsHost,
                path = "/v2/ws/",
                pingInterval = 10.seconds
            )

        /**
         * Acks, messages and unread counts each wait 10 seconds. Remote sync gets 20 seconds,
         * twice as long.
         */
        fun provideWebSocketClientConfig(): MessagingWebSocketClient.TimeoutConfig =
            MessagingWebSocketClient.TimeoutConfig(
                ackTimeout = 10.seconds,
                sendTimeOut = 10.seconds,
                connectTimeOut = 10.seconds,
                responseTimeout = 20.seconds
            )

        fun provideWebSocketCore(): WebSocketLogger {
            return TagWebSocketLogger()
        }
    }
}
