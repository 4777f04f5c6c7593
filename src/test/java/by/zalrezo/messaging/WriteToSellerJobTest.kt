package by.zalrezo.messaging

import android.app.Activity
import android.view.View
import by.zalrezo.adview.ui.AdViewActivity
import by.zalrezo.app.ProgramRun
import by.zalrezo.messaging.ui.conversation.ConversationActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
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
        ReplacementServer.stop()
    }

    /**
     * Writing to the seller from an advert: the ad view's message button opens a new conversation, which offers
     * the reply templates; tapping one sends it, the server creates the conversation with it, and the inbox then
     * lists it.
     */
    @Test
    fun writingToTheSellerFromAnAdvertCreatesTheConversation() {
        val main = ProgramRun.startToTheMainScreen()
        MessagingJobsTest.signIn("anna@example.com", "anna-secret-1")
        val ad = ProgramRun.open<Activity>(AdViewActivity.createIntent(main, "7007"))
        val write = ad.findViewById<View>(by.zalrezo.adview.R.id.btnMessage)
        assertTrue("the ad view offers to write", MessagingJobsTest.waitFor(30) { write.isShown })
        write.performClick()
        val intent = ProgramRun.nextStartedActivity(ad)
        assertEquals(ConversationActivity::class.java.name, intent?.component?.className)
        val conversation = ProgramRun.open<Activity>(intent!!)
        val offer = "Choose a ready answer or write your own"
        assertTrue("the reply templates are offered", MessagingJobsTest.waitFor(30) { offer in MessagingJobsTest.composeTexts(conversation) })
        MessagingJobsTest.clickCompose(conversation, offer)
        assertTrue("they open", MessagingJobsTest.waitFor { "Is the price negotiable?" in MessagingJobsTest.composeTexts(conversation) })
        MessagingJobsTest.clickCompose(conversation, "Is the price negotiable?")
        assertTrue("the server creates the conversation", MessagingJobsTest.waitFor(30) { serverConversationAbout(7007)?.text("buyer") == "1001" })
        val created = serverConversationAbout(7007)!!
        assertEquals("1002", created.text("seller"))
        assertEquals("Is the price negotiable?", created.getAsJsonArray("messages").single().asJsonObject.text("text"))
        assertTrue(MessagingJobsTest.waitFor { "Is the price negotiable?" in MessagingJobsTest.viewTexts(conversation.window.decorView) })

        main.findViewById<BottomNavigationView>(by.zalrezo.main.R.id.bottom_navigation).selectedItemId = by.zalrezo.main.R.id.menu_messages
        assertTrue("the inbox lists it", MessagingJobsTest.waitFor(30) { "Xiaomi Redmi Note 13" in MessagingJobsTest.composeTexts(main) })
    }

    private fun serverConversationAbout(adId: Long) = synchronized(ReplacementServer.data) {
        ReplacementServer.data.records("conversations").firstOrNull { it.text("ad_id") == adId.toString() }
    }
}
