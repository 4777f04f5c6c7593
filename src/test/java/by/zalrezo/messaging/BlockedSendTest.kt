package by.zalrezo.messaging

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import by.zalrezo.app.ProgramRun
import by.zalrezo.messaging.MessagingJobsTest.Companion.asTheShop
import by.zalrezo.messaging.MessagingJobsTest.Companion.clickCompose
import by.zalrezo.messaging.MessagingJobsTest.Companion.composeTexts
import by.zalrezo.messaging.MessagingJobsTest.Companion.signIn
import by.zalrezo.messaging.MessagingJobsTest.Companion.viewTexts
import by.zalrezo.messaging.MessagingJobsTest.Companion.waitFor
import com.google.android.material.bottomnavigation.BottomNavigationView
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
        ReplacementServer.stop()
    }

    /**
     * The shop blocks Anna while her conversation is open: her next message is refused by the server (MSA0005),
     * is not kept, and the screen shows that the other side has blocked her.
     */
    @Test
    fun aMessageToWhoBlockedTheUserIsRefusedAndTheScreenSaysSo() {
        val main = ProgramRun.startToTheMainScreen()
        signIn("anna@example.com", "anna-secret-1")
        main.findViewById<BottomNavigationView>(by.zalrezo.main.R.id.bottom_navigation).selectedItemId = by.zalrezo.main.R.id.menu_messages
        assertTrue(waitFor(30) { "Tech Corner" in composeTexts(main) })
        clickCompose(main, "Tech Corner")
        val conversation = ProgramRun.open<FragmentActivity>(ProgramRun.nextStartedActivity(main)!!)
        assertTrue(waitFor(30) { "Yes, you can pick it up today in our shop." in viewTexts(conversation.window.decorView) })
        val meBlocked = conversation.findViewById<View>(R.id.meBlocked)
        assertTrue(!meBlocked.isShown)

        asTheShop("block_user_v2", JsonObject().apply { addProperty("user_id", "1001") })
        val sent = serverMessageCount()
        conversation.findViewById<EditText>(R.id.messageInput).setText("Hello?")
        val send = conversation.findViewById<View>(R.id.send)
        assertTrue(waitFor { send.isEnabled })
        send.performClick()
        assertTrue("the screen says the shop has blocked her", waitFor(30) { meBlocked.isShown })
        assertEquals("the server kept nothing", sent, serverMessageCount())
    }

    private fun serverMessageCount() = synchronized(ReplacementServer.data) {
        ReplacementServer.data.records("conversations").single().getAsJsonArray("messages").size()
    }
}
