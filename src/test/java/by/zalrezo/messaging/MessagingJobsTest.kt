package by.zalrezo.messaging

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.core.view.children
import app.menu.MenuFeatureDependencies
import by.zalrezo.app.ProgramRun
import by.zalrezo.messaging.ui.conversation.ConversationActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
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
import org.robolectric.Shadows.shadowOf
import server.ReplacementServer
import server.text
import java.time.Duration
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
        signIn("anna@example.com", "anna-secret-1")
        val bar = main.findViewById<BottomNavigationView>(by.zalrezo.main.R.id.bottom_navigation)
        bar.selectedItemId = by.zalrezo.main.R.id.menu_messages
        val answer = "Yes, you can pick it up today in our shop."
        assertTrue("the inbox shows the conversation", waitFor(30) { "Tech Corner" in composeTexts(main) })
        assertTrue("with its advert and last message", composeTexts(main).containsAll(listOf("Samsung Galaxy S23 128 ГБ", answer)))
        assertTrue("the tab counts one unread message", waitFor { "1" in viewTexts(bar) })

        clickCompose(main, "Tech Corner")
        val intent = ProgramRun.nextStartedActivity(main)
        assertEquals(ConversationActivity::class.java.name, intent?.component?.className)
        val conversation = ProgramRun.open<Activity>(intent!!)
        assertTrue("the messages show", waitFor(30) { answer in viewTexts(conversation.window.decorView) })
        val shown = viewTexts(conversation.window.decorView)
        assertTrue("her own first message shows too", "Hello! Is it still available?" in shown)
        assertTrue("newest last", top(conversation, "Hello! Is it still available?") < top(conversation, answer))
        assertTrue("opening it reads the answer", waitFor { serverMessage("c1-m2")?.get("read")?.asBoolean == true })
        assertTrue("and the tab counts none", waitFor { "1" !in viewTexts(bar) })

        // an empty message: the screen keeps its send button off, and nothing is sent
        val messages = serverMessages().size
        val input = conversation.findViewById<EditText>(R.id.messageInput)
        val send = conversation.findViewById<View>(R.id.send)
        input.setText("   ")
        waitFor(2) { false }
        assertFalse(send.isEnabled)
        assertEquals(messages, serverMessages().size)

        input.setText("Can I come at six?")
        assertTrue(waitFor { send.isEnabled })
        send.performClick()
        assertTrue("the server keeps the message", waitFor(30) { serverMessages().last().text("text") == "Can I come at six?" })
        assertTrue("it shows", waitFor { "Can I come at six?" in viewTexts(conversation.window.decorView) })

        asTheShop("send_message", JsonObject().apply {
            addProperty("conversation_id", "c1")
            addProperty("client_message_id", "shop-1")
            addProperty("text", "See you at six.")
            addProperty("type", "text")
            addProperty("created_at", ZonedDateTime.now().toString())
        })
        assertTrue("the answer arrives", waitFor(30) { "See you at six." in viewTexts(conversation.window.decorView) })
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

    private fun serverMessages(): List<JsonObject> = synchronized(ReplacementServer.data) {
        ReplacementServer.data.find("conversations", "c1", "conversation_id")!!.getAsJsonArray("messages").map { it.asJsonObject }
    }

    private fun serverMessage(id: String) = serverMessages().firstOrNull { it.text("message_id") == id }

    companion object {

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

        /**
         * Idles the main looper, moving its clock on (Compose draws its changes on the next frame), until [done]
         * holds or [seconds] pass.
         */
        fun waitFor(seconds: Int = 15, done: () -> Boolean): Boolean {
            val until = System.currentTimeMillis() + seconds * 1000L
            while (!done()) {
                if (System.currentTimeMillis() > until) return false
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(10)
            }
            return true
        }

        /** Signs in through the app's own auth repository (the graph's), as the sign-in screen does. */
        fun signIn(login: String, password: String) = runBlocking {
            val dependencies = ProgramRun.app.getServices()[MenuFeatureDependencies::class.java] as MenuFeatureDependencies
            dependencies.authRepository.loginWithEmail(login, password)
        }

        /** The compose roots under [view], those nested in another's views included. */
        private fun composeRoots(view: View): List<ViewRootForTest> =
            listOfNotNull(view as? ViewRootForTest) + ((view as? ViewGroup)?.children?.flatMap { composeRoots(it) }.orEmpty())

        private fun composeNodes(root: View): List<SemanticsNode> =
            composeRoots(root).onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }

        fun composeTexts(activity: Activity): List<String> = composeTexts(activity.window.decorView)

        fun composeTexts(root: View): List<String> = composeNodes(root).flatMap { node ->
            node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text }
        }

        fun clickCompose(activity: Activity, text: String) = clickCompose(activity.window.decorView, text)

        /** Clicks the nearest clickable node around the text. */
        fun clickCompose(root: View, text: String) {
            var node: SemanticsNode? = composeNodes(root).first { node ->
                node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { it.text == text }
            }
            while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
            click(node!!)
        }

        fun click(node: SemanticsNode) {
            node.config[SemanticsActions.OnClick].action!!.invoke()
        }

        /** The clickable nodes of the compose views under [root]. */
        fun clickables(root: View): List<SemanticsNode> = composeNodes(root).filter { SemanticsActions.OnClick in it.config }

        fun viewTexts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> view.children.flatMap { viewTexts(it) }.toList()
            else -> emptyList()
        }
    }
}
