package by.zalrezo.messaging

import android.view.View
import android.widget.EditText
import by.zalrezo.app.ProgramRun
import by.zalrezo.messaging.MessagingJobsTest.Companion.asTheShop
import by.zalrezo.messaging.MessagingJobsTest.Companion.openTheShopsConversation
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ReplacementServer

/** The error path of sending: the other side has blocked the user meanwhile. */
@RunWith(RobolectricTestRunner::class)
class BlockedSendTest {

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
     * The shop blocks Anna while her conversation is open: her next message is refused by the server (MSA0005),
     * is not kept, and the screen shows that the other side has blocked her.
     */
    @Test
    fun aMessageToWhoBlockedTheUserIsRefusedAndTheScreenSaysSo() {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        val conversation = openTheShopsConversation(main)
        val meBlocked = conversation.findViewById<View>(R.id.meBlocked)
        assertTrue(!meBlocked.isShown)

        asTheShop("block_user_v2", JsonObject().apply { addProperty("user_id", "1001") })
        val sent = serverMessageCount()
        conversation.findViewById<EditText>(R.id.messageInput).setText("Hello?")
        val send = conversation.findViewById<View>(R.id.send)
        assertTrue(ProgramRun.idleUntil { send.isEnabled })
        send.performClick()
        assertTrue("the screen says the shop has blocked her", ProgramRun.idleUntil(30) { meBlocked.isShown })
        assertEquals("the server kept nothing", sent, serverMessageCount())
    }

    private fun serverMessageCount() = synchronized(ReplacementServer.data) {
        ReplacementServer.data.records("conversations").single().getAsJsonArray("messages").size()
    }
}
