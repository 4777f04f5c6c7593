package by.zalrezo.messaging.base.data

import android.app.Application
import androidx.room.Room
import app.account.AccountInfo
import app.device.LocaleSource
import app.di.factories.AttachmentMapper
import app.di.factories.ConversationMapper
import app.di.factories.LastMessageMapper
import app.di.factories.MessageEntityMapper
import app.di.factories.SystemMessageParametersMapper
import app.retry.ErrorHandler
import by.zalrezo.core.common.AppInfo
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.messaging.base.backend.entity.ConversationResponse
import by.zalrezo.messaging.base.backend.entity.ConversationTypeResponse
import by.zalrezo.messaging.base.backend.entity.LastMessageResponse
import by.zalrezo.messaging.base.backend.entity.MessageTypeResponse
import by.zalrezo.messaging.base.backend.entity.UserInfoResponse
import by.zalrezo.messaging.base.backend.entity.event.CreateMessageEventResponse
import by.zalrezo.messaging.base.backend.entity.event.WebSocketEvent
import by.zalrezo.messaging.base.backend.rest.CounterApi
import by.zalrezo.messaging.base.backend.websocket.MessagingWebSocketClient2
import by.zalrezo.messaging.base.backend.websocket.events.consumersnew.CreateConversationEventConsumer
import by.zalrezo.messaging.base.backend.websocket.events.consumersnew.CreateMessageEventConsumer
import by.zalrezo.messaging.base.data.dataapplier.ConversationMessageApplier
import by.zalrezo.messaging.base.database.ZalrezoMessagingDatabase
import by.zalrezo.messaging.base.database.entities.ConversationIntegration
import by.zalrezo.re.auth.login.AuthSubscription
import challenge.ChallengeStore
import java.lang.reflect.Proxy
import java.time.ZonedDateTime
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeout
import logging.CrashReporter
import messaging.MessagingModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessagingEventsRepositoryNewTest {

    @Suppress("UNCHECKED_CAST")
    private fun <T> none(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
        if (method.returnType == java.lang.Boolean.TYPE) false else null
    } as T

    private fun <T> unused() = Provider<T> { throw AssertionError("no such event sent") }

    // Live socket events are handed to their consumers one at a time: a new conversation is stored and counted,
    // and a message arriving in it updates its last message and the unread counters.
    @Test
    fun socketEventsReachTheInbox() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ZalrezoMessagingDatabase::class.java)
            .allowMainThreadQueries().build()
        val counter = ZalrezoMessagesCounter(
            AuthSubscription(none(AccountInfo::class.java), none(ChallengeStore::class.java)),
            none(MessagingWebSocketClient2::class.java), DispatcherProvider(), CoroutineScope(Job().apply { cancel() }),
            none(CounterApi::class.java)
        )
        val conversation = ConversationResponse(
            participantInfo = UserInfoResponse("u1", name = "Ann"), conversationId = "srv1",
            lastMessageResponse = LastMessageResponse("m1", isMine = false, preview = "hello",
                timestamp = ZonedDateTime.now().minusHours(1)),
            unseen = 2, type = ConversationTypeResponse.COMMON, integrations = emptyList()
        )
        val message = WebSocketEvent.CreateMessage(
            CreateMessageEventResponse(ZonedDateTime.now(), "m2", "cm2", false, "new one", MessageTypeResponse.TEXT)
        ).also { it.conversationId = "srv1" }
        val events = MutableSharedFlow<WebSocketEvent>(replay = 1)
        val socket = object : MessagingWebSocketClient2 by none(MessagingWebSocketClient2::class.java) {
            override fun observeEvents() = events
        }
        val errors = mutableListOf<Throwable>()
        val factory = MessagingModule.providers.provideEventHandlerFactory(
            unused(), unused(), unused(), unused(), unused(), unused(), unused(),
            Provider {
                CreateMessageEventConsumer(ConversationMessageApplier(
                    db.messageDAO, db.conversationDAO, db.messageWithConversationAndAttachmentsDAO, LastMessageMapper(),
                    MessageEntityMapper(SystemMessageParametersMapper(), none(LocaleSource::class.java)),
                    AttachmentMapper(), counter, Mutex()
                ))
            },
            Provider {
                CreateConversationEventConsumer(db.conversationDAO, db.conversationWithAdAndUserDAO,
                    ConversationMapper(LastMessageMapper()), counter, Mutex())
            },
            unused()
        )
        val repository = MessagingEventsRepositoryNew(
            ErrorHandler(none(AppInfo::class.java)), DispatcherProvider(), factory, socket,
            object : CrashReporter by none(CrashReporter::class.java) {
                override fun recordException(ex: Throwable) { errors += ex }
            },
            MutableStateFlow<Pair<String, ConversationIntegration?>>(Pair("", null))
        )

        repository.start()
        events.emit(WebSocketEvent.CreateConversation(conversation))
        withTimeout(10_000) {
            while (db.conversationDAO.getConversationByServerId("srv1") == null) delay(50)
        }
        assertEquals(2, counter.observeUnreadCount().first())
        events.emit(message)
        withTimeout(10_000) {
            while (db.conversationDAO.getConversationByServerId("srv1")?.lastMessage?.id != "m2") delay(50)
        }
        repository.stop()

        val stored = db.conversationDAO.getConversationByServerId("srv1")!!
        assertTrue(errors.toString(), errors.isEmpty())
        assertEquals("new one", stored.lastMessage.preview)
        assertEquals(3, stored.unreadMessageCount)
        assertEquals(3, counter.observeUnreadCount().first())
        db.close()
    }
}
