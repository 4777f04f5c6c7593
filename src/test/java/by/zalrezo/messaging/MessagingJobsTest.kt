package by.zalrezo.messaging

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import by.zalrezo.app.ProgramRun
import by.zalrezo.auth.ui.auth.AuthActivity
import by.zalrezo.main.ui.MainActivity
import by.zalrezo.messaging.ui.conversation.ConversationActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ReplacementServer
import server.text
import java.time.ZonedDateTime
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Messaging as a user runs it from the main screen's Messages tab, against the replacement server's shipped
 * conversation (Anna, 1001, wrote to the shop, 1002, which answered; the answer is unread).
 */
@RunWith(RobolectricTestRunner::class)
class MessagingJobsTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() {
        ProgramRun.end()
        ReplacementServer.stop()
    }

    /**
     * The inbox lists the conversation with its last message and unread count (the tab's counter shows it too);
     * opening it shows its messages, newest last; a typed text is sent and kept by the server; an answer the shop
     * sends arrives over the websocket while the conversation is open.
     */
    @Test
    fun theInboxListsTheConversationWhichOpensSendsAndReceives() {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        openMessages(main)
        ProgramRun.waitFor(main, "Tech Corner", 30)
        assertTrue("with its advert and last message", ProgramRun.texts(main).containsAll(listOf("Samsung Galaxy S23 128 ГБ", ANSWER)))
        assertTrue("the tab counts one unread message", ProgramRun.idleUntil { "1" in tabTexts(main) })

        ProgramRun.click(main, "Tech Corner")
        val intent = ProgramRun.nextStartedActivity(main)
        assertEquals(ConversationActivity::class.java.name, intent?.component?.className)
        val conversation = ProgramRun.open<Activity>(intent!!)
        ProgramRun.waitFor(conversation, ANSWER, 30)
        assertTrue("her own first message shows too", ProgramRun.shows(conversation, "Hello! Is it still available?"))
        assertTrue("newest last", top(conversation, "Hello! Is it still available?") < top(conversation, ANSWER))
        assertTrue("opening it reads the answer", ProgramRun.idleUntil { serverMessage("c1-m2")?.get("read")?.asBoolean == true })
        assertTrue("and the tab counts none", ProgramRun.idleUntil { "1" !in tabTexts(main) })

        // an empty message: the screen keeps its send button off, and nothing is sent
        val messages = serverMessages().size
        val input = conversation.findViewById<EditText>(R.id.messageInput)
        val send = conversation.findViewById<View>(R.id.send)
        input.setText("   ")
        ProgramRun.idleUntil(2) { false }
        assertFalse(send.isEnabled)
        assertEquals(messages, serverMessages().size)

        input.setText("Can I come at six?")
        assertTrue(ProgramRun.idleUntil { send.isEnabled })
        send.performClick()
        assertTrue("the server keeps the message", ProgramRun.idleUntil(30) { serverMessages().last().text("text") == "Can I come at six?" })
        assertTrue("it shows as sent", ProgramRun.idleUntil { inMessages(conversation, "Can I come at six?") })

        asTheShop("send_message", JsonObject().apply {
            addProperty("conversation_id", "c1")
            addProperty("client_message_id", "shop-1")
            addProperty("text", "See you at six.")
            addProperty("type", "text")
            addProperty("created_at", ZonedDateTime.now().toString())
        })
        ProgramRun.waitFor(conversation, "See you at six.", 30)
    }

    /** Signed out, the Messages tab asks the user to sign in: it opens the sign-in screen, which offers it. */
    @Test
    fun signedOutTheMessagesTabAsksToSignIn() {
        val main = ProgramRun.startToTheMainScreen()
        openMessages(main)
        val login = ProgramRun.nextStartedActivity(main)
        assertEquals("the sign-in screen opens", AuthActivity::class.java.name, login?.component?.className)
        val auth = ProgramRun.open<AuthActivity>(login!!)
        ProgramRun.waitFor(auth, auth.getString(by.zalrezo.resources.R.string.signup_advantage_title_login))
    }

    /**
     * Signed out from the Profile tab and signed in as the shop in the same run, the Messages tab lists the shop's
     * side of the conversation (with Anna): sign-out tore messaging down, and it starts again for the next account.
     */
    @Test
    fun theNextAccountFindsItsOwnInbox() {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        openMessages(main)
        ProgramRun.waitFor(main, "Tech Corner", 30)

        main.findViewById<BottomNavigationView>(by.zalrezo.main.R.id.bottom_navigation).selectedItemId =
            by.zalrezo.main.R.id.menu_profile
        ProgramRun.signOut()
        ProgramRun.signIn("shop@example.com", "shop-secret-2")
        openMessages(main)
        ProgramRun.waitFor(main, "Anna", 30)
    }

    /** Where on the screen the text view showing [text] starts. */
    private fun top(activity: Activity, text: String): Int {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> view.children.firstNotNullOfOrNull { find(it) }
            else -> null
        }
        return IntArray(2).also { find(activity.window.decorView)!!.getLocationOnScreen(it) }[1]
    }

    /** The texts of the Messages tab's item in the bottom bar (its title and its counter). */
    private fun tabTexts(main: MainActivity): List<String> {
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> view.children.flatMap { texts(it) }.toList()
            else -> emptyList()
        }
        return texts(main.findViewById(by.zalrezo.main.R.id.menu_messages))
    }

    private fun serverMessages(): List<JsonObject> = synchronized(ReplacementServer.data) {
        ReplacementServer.data.find("conversations", "c1", "conversation_id")!!.getAsJsonArray("messages").map { it.asJsonObject }
    }

    private fun serverMessage(id: String) = serverMessages().firstOrNull { it.text("message_id") == id }

    companion object {

        /** The shop's answer in the shipped conversation. */
        const val ANSWER = "Yes, you can pick it up today in our shop."

        /** Whether the conversation screen's list of messages shows [text]. */
        fun inMessages(conversation: Activity, text: String) =
            conversation.findViewById<ViewGroup>(R.id.recycler).allViews.any { it is TextView && it.text.toString() == text }

        /** Taps the main screen's Messages tab. */
        fun openMessages(main: MainActivity) {
            main.findViewById<BottomNavigationView>(by.zalrezo.main.R.id.bottom_navigation).selectedItemId =
                by.zalrezo.main.R.id.menu_messages
        }

        /** Opens the shipped conversation with the shop from the Messages tab, once its messages show. */
        fun openTheShopsConversation(main: MainActivity): FragmentActivity {
            openMessages(main)
            ProgramRun.waitFor(main, "Tech Corner", 30)
            ProgramRun.click(main, "Tech Corner")
            val conversation = ProgramRun.open<FragmentActivity>(ProgramRun.nextStartedActivity(main)!!)
            assertEquals(ConversationActivity::class.java, conversation.javaClass)
            ProgramRun.waitFor(conversation, ANSWER, 30)
            return conversation
        }

        /** A request the shop makes from its own device: its own socket to the server, signed in with its own token. */
        fun asTheShop(type: String, payload: JsonObject) {
            val token = ReplacementServer.data.signIn("shop@example.com", "shop-secret-2")!!
            val done = CountDownLatch(1)
            val url = ReplacementServer.baseUrl()!!.replaceFirst("http", "ws") + "v2/ws/"
            val socket = OkHttpClient().newWebSocket(
                Request.Builder().url(url).header("Authorization", "Bearer $token").build(),
                object : WebSocketListener() {
                    override fun onMessage(webSocket: WebSocket, text: String) {
                        if (text.contains("\"success\"")) done.countDown()
                    }
                })
            socket.send(JsonObject().apply {
                addProperty("req_type", type)
                addProperty("request_id", "shop-$type")
                add("payload", payload)
            }.toString())
            assertTrue(done.await(10, TimeUnit.SECONDS))
            socket.close(1000, null)
        }
    }
}
