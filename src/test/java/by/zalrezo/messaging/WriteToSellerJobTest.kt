package by.zalrezo.messaging

import android.app.Activity
import android.view.View
import by.zalrezo.adview.ui.AdViewActivity
import by.zalrezo.app.ProgramRun
import by.zalrezo.messaging.MessagingJobsTest.Companion.inMessages
import by.zalrezo.messaging.MessagingJobsTest.Companion.openMessages
import by.zalrezo.messaging.ui.conversation.ConversationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ReplacementServer
import server.text

/** Writing to a seller from the ad view, against the replacement server's shipped adverts and accounts. */
@RunWith(RobolectricTestRunner::class)
class WriteToSellerJobTest {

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
     * Writing to the seller from an advert: the ad view shows how fast the shop answers (from its conversations)
     * and its message button, which opens a new conversation offering the reply templates; tapping one sends it,
     * the server creates the conversation with it, and the inbox then lists it.
     */
    @Test
    fun writingToTheSellerFromAnAdvertCreatesTheConversation() {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        val ad = ProgramRun.open<Activity>(AdViewActivity.createIntent(main, "7007"))
        val write = ad.findViewById<View>(by.zalrezo.adview.R.id.btnMessage)
        assertTrue("the ad view offers to write", ProgramRun.idleUntil(30) { write.isShown })
        // the shop answered Anna's question in 20 minutes
        ProgramRun.waitFor(ad, "Usually replies within an hour")
        write.performClick()
        val intent = ProgramRun.nextStartedActivity(ad)
        assertEquals(ConversationActivity::class.java.name, intent?.component?.className)
        val conversation = ProgramRun.open<Activity>(intent!!)
        val offer = "Choose a ready answer or write your own"
        ProgramRun.waitFor(conversation, offer, 30)
        ProgramRun.click(conversation, offer)
        ProgramRun.waitFor(conversation, "Is the price negotiable?")
        ProgramRun.click(conversation, "Is the price negotiable?")
        assertTrue("the server creates the conversation", ProgramRun.idleUntil(30) { serverConversationAbout(7007)?.text("buyer") == "1001" })
        val created = serverConversationAbout(7007)!!
        assertEquals("1002", created.text("seller"))
        assertEquals("Is the price negotiable?", created.getAsJsonArray("messages").single().asJsonObject.text("text"))
        assertTrue("it shows as sent", ProgramRun.idleUntil { inMessages(conversation, "Is the price negotiable?") })

        openMessages(main)
        // the inbox lists the new conversation with the sent message as its last one
        ProgramRun.waitFor(main, "Is the price negotiable?", 30)
    }

    private fun serverConversationAbout(adId: Long) = synchronized(ReplacementServer.data) {
        ReplacementServer.data.records("conversations").firstOrNull { it.text("ad_id") == adId.toString() }
    }
}
