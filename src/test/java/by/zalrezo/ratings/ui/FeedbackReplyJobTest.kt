package by.zalrezo.ratings.ui

import android.app.Activity
import by.zalrezo.app.ProgramRun
import by.zalrezo.main.ui.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ReplacementServer

/**
 * The recipient of a feedback replies to it from the received feedbacks: the reply shows under it, also later, and
 * its menu deletes it; a reply of spaces is kept back, one the server refuses shows an error. (One test: a second program start in the
 * same JVM leaves this listing empty.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class FeedbackReplyJobTest {

    private lateinit var main: MainActivity

    @Before
    fun start() {
        main = RatingsScreens.start()
    }

    @After
    fun stop() = RatingsScreens.stop()

    /**
     * The received feedbacks, from the Profile tab's "My reviews". The screen's first frames come only while nobody
     * reads it (read from the start, it stays empty), so it gets a few seconds first.
     */
    private fun received(): Activity {
        main.findViewById<BottomNavigationView>(by.zalrezo.main.R.id.bottom_navigation).selectedItemId = by.zalrezo.main.R.id.menu_profile
        ProgramRun.waitFor(main, "My reviews")
        shadowOf(main).clearNextStartedActivities()
        ProgramRun.click(main, "My reviews")
        return ProgramRun.open<Activity>(ProgramRun.nextStartedActivity(main)!!).also { ProgramRun.idleUntil(5) { false } }
    }

    /** Taps the reply sheet's "Reply" button (the last of the screen's "Reply"s, the card's own comes first). */
    private fun sendReply(listing: Activity) = ProgramRun.click(listing, "Reply", ProgramRun.texts(listing).count { it == "Reply" } - 1)

    @Test
    fun aReplyToAReceivedFeedbackShowsUnderIt() {
        val listing = received()
        ProgramRun.scrollTo(listing, "A good wardrobe")
        // the card awaits a reply: its "Reply" opens the reply sheet
        ProgramRun.click(listing, "Reply")
        ProgramRun.waitFor(listing, "Reply to the review")
        // a reply mostly of spaces: the sheet keeps it from being sent and shows it folded
        ProgramRun.type(listing, null, "Thanks" + " ".repeat(20) + "!")
        sendReply(listing)
        ProgramRun.waitFor(listing, "Thanks !")
        val feedback = ReplacementServer.data.find("feedbacks", "fb-104")!!
        assertFalse("nothing is sent", ProgramRun.idleUntil(2) { feedback.has("reply") })

        // a reply the server refuses (the feedback got one from another device meanwhile) shows an error
        val reply = "Thank you, come again for the shelves."
        feedback.add("reply", JsonParser.parseString("""{"id": "fb-104-r", "sender_id": "1001", "text_review": "Sent from the phone."}"""))
        ProgramRun.type(listing, null, reply)
        sendReply(listing)
        ProgramRun.waitFor(listing, "Something went wrong")
        assertEquals("Sent from the phone.", feedback.getAsJsonObject("reply").get("text_review").asString)

        // once that one is gone, the reply is kept, and the listing shows it under the feedback
        feedback.remove("reply")
        val listing2 = received()
        ProgramRun.scrollTo(listing2, "A good wardrobe")
        ProgramRun.click(listing2, "Reply")
        ProgramRun.waitFor(listing2, "Reply to the review")
        ProgramRun.type(listing2, null, reply)
        sendReply(listing2)
        assertTrue("the reply is kept", ProgramRun.idleUntil { feedback.has("reply") })
        val kept = feedback.getAsJsonObject("reply")
        assertEquals(listOf(reply, "1001"), listOf("text_review", "sender_id").map { kept.get(it).asString })
        // opened again, the listing shows the reply from the server, and offers no second one
        val again = received()
        ProgramRun.scrollTo(again, reply)
        assertFalse("Reply" in ProgramRun.texts(again))
        // the reply's menu deletes it: the feedback awaits a reply again
        RatingsScreens.tapIconBy(again, reply)
        ProgramRun.waitFor(again, "Delete")
        ProgramRun.click(again, "Delete")
        assertTrue("the reply is deleted", ProgramRun.idleUntil { !feedback.has("reply") })
        assertTrue(ProgramRun.idleUntil { "Reply" in ProgramRun.texts(again) && !ProgramRun.shows(again, reply) })
    }
}
