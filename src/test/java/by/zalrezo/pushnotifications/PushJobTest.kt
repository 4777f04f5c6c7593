package by.zalrezo.pushnotifications

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.startup.InitializationProvider
import by.zalrezo.app.ProgramRun
import by.zalrezo.messaging.ui.conversation.ConversationActivity
import by.zalrezo.notifications.service.ZalrezoMessagingService
import by.zalrezo.pushnotifications.data.entity.ZalrezoNotificationType
import by.zalrezo.ratings.ui.feedbackinput.FeedbackInputActivity
import by.zalrezo.splash.ui.SplashScreenActivity
import com.huawei.hms.push.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.ReplacementServer

/**
 * Push notifications: the system hands a push to the app's messaging service while the app runs in the
 * background; the notification shows in the channel of its type, and tapping it starts the program at the splash,
 * which opens the push's screen (a message's push the conversation with its messages).
 */
@RunWith(RobolectricTestRunner::class)
class PushJobTest {

    private val notifications get() = ProgramRun.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Before
    fun start() {
        ReplacementServer.start()
        // the process start (the system starts the process for the push: no screen yet), signed in
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        // the user allowed the app's notifications
        shadowOf(ProgramRun.app).grantPermissions("android.permission.POST_NOTIFICATIONS")
    }

    @After
    fun stop() {
        ProgramRun.end()
        ReplacementServer.stop()
    }

    @Test
    fun aPushOfEachTypeShowsInItsChannelAndTappingItOpensItsScreen() {
        // a reply reminder and a message while the app is in the background; the notifications share one launch
        // intent, so tapping the latest opens its conversation
        val message = arrayOf("ad_title" to "Samsung Galaxy S23 128 ГБ", "partner_name" to "Tech Corner", "conversation_id" to "c1")
        val reminder = receive("reply_reminder", *message, "message_text" to "Do not forget to answer")
        assertEquals(ZalrezoNotificationType.REPLY_REMINDER.channelId, reminder.channelId)
        val shown = receive("messaging", *message, "message_text" to "Still available")
        assertEquals(ZalrezoNotificationType.MESSAGING.channelId, shown.channelId)
        val conversation = tap(shown)
        assertEquals(ConversationActivity::class.java.name, conversation.component?.className)
        assertEquals("c1", conversation.getStringExtra("conversation_id"))
        // the conversation shows its last message (nothing in this process has synced the inbox before)
        ProgramRun.waitFor(ProgramRun.open<Activity>(conversation), "Yes, you can pick it up today in our shop.", 30)
        // with the app in the foreground a message shows no notification (the app shows its messages itself)
        assertEquals(0, pushed("messaging", *message, "message_text" to "Hello again").size)

        // the other types show in the foreground too, each in its channel, and open the screen of their action
        val feedbackAction = """{"type":"feedback_input","params":{"feedback_id":"fb-201"}}"""
        for (type in listOf("security", "feedbacks", "other", "cdp")) {
            val notification = receive(type, "push_title" to "Rate the deal ($type)", "action" to feedbackAction)
            assertEquals(ZalrezoNotificationType.parse(type)!!.channelId, notification.channelId)
            assertEquals("Rate the deal ($type)", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
            val screen = tap(notification)
            assertEquals(FeedbackInputActivity::class.java.name, screen.component?.className)
            assertEquals("fb-201", screen.getStringExtra("feedback_id"))
        }
        // a push of a type the app doesn't know shows nothing
        assertEquals(0, pushed("weather").size)
    }

    /** Hands a push of [type] to the messaging service; returns the notification it shows. */
    private fun receive(type: String, vararg data: Pair<String, String>): Notification =
        pushed(type, *data).also { assertEquals("the $type push shows one notification", 1, it.size) }.single()

    /** Hands a push of [type] with [data] to the messaging service as the system does; returns the notifications it posts. */
    private fun pushed(type: String, vararg data: Pair<String, String>): List<Notification> {
        val before = shadowOf(notifications).allNotifications.toSet()
        val push = mapOf("notification_id" to "n-$type", "account_id" to "1001", "notification_type" to type) + data
        service.onMessageReceived(RemoteMessage(push))
        ShadowLooper.idleMainLooper()
        return shadowOf(notifications).allNotifications.filter { it !in before }
    }

    /** Taps [notification]: its intent starts the splash, which opens the push's screen; returns that screen's intent. */
    private fun tap(notification: Notification): Intent {
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashScreenActivity::class.java.name, intent.component?.className)
        generateSequence { shadowOf(ProgramRun.app).nextStartedActivity }.count()
        val splash = ProgramRun.open<Activity>(intent)
        assertTrue("the splash hands on", ProgramRun.idleUntil(20) { splash.isFinishing })
        return generateSequence { shadowOf(splash).nextStartedActivity }.toList().first()
    }

    /** The app's messaging service, as the system creates it for the first push. */
    private val service by lazy { Robolectric.setupService(ZalrezoMessagingService::class.java) }
}
