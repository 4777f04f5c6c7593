package by.zalrezo.messaging

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.allViews
import by.zalrezo.app.ProgramRun
import by.zalrezo.messaging.MessagingJobsTest.Companion.asTheShop
import by.zalrezo.messaging.MessagingJobsTest.Companion.inMessages
import by.zalrezo.messaging.MessagingJobsTest.Companion.openTheShopsConversation
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    /**
     * The refused message shows as pending while the server is slow to answer, then as failed (with its "Resend"
     * row); once failed, a long press on it no longer opens the actions (Copy) it had while pending.
     */
    @Test
    fun aRefusedMessageLosesItsLongPressActionsOnceItFails() {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        val conversation = openTheShopsConversation(main)
        asTheShop("block_user_v2", JsonObject().apply { addProperty("user_id", "1001") })
        conversation.findViewById<EditText>(R.id.messageInput).setText("Hello?")
        val send = conversation.findViewById<View>(R.id.send)
        assertTrue(ProgramRun.idleUntil { send.isEnabled })
        // the server answers only once the test lets go of its data: the message shows as pending first
        synchronized(ReplacementServer.data) {
            send.performClick()
            assertTrue("it shows as pending", ProgramRun.idleUntil(30) { inMessages(conversation, "Hello?") })
        }
        val resend = conversation.getString(R.string.mes_conversation_error_message_resend)
        assertTrue("then as failed", ProgramRun.idleUntil(30) { inMessages(conversation, resend) })
        val recycler = conversation.findViewById<ViewGroup>(R.id.recycler)
        var item: View = recycler.allViews.first { it is TextView && it.text.toString() == "Hello?" }
        while (item.parent !== recycler) item = item.parent as View
        item.performLongClick()
        val copy = conversation.getString(R.string.mes_message_actions_copy)
        assertFalse("a long press opens no actions", ProgramRun.idleUntil(2) { ProgramRun.shows(conversation, copy) })
    }

    private fun serverMessageCount() = synchronized(ReplacementServer.data) {
        ReplacementServer.data.records("conversations").single().getAsJsonArray("messages").size()
    }
}
