package by.zalrezo.ratings.ui

import android.app.Activity
import app.features.FeatureApiProvider
import by.zalrezo.app.ProgramRun
import by.zalrezo.solranor.ui.adinsertion.DevicePhotos
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ReplacementServer

/** Leaving the feedback of a deal within its window, with a photo; past the window the form refuses. */
@RunWith(RobolectricTestRunner::class)
class FeedbackInputJobTest {

    private val ratings get() = FeatureApiProvider.ratingsFeatureApi

    @Before
    fun start() {
        RatingsScreens.start()
    }

    @After
    fun stop() = RatingsScreens.stop()

    @Test
    fun theFeedbackOfADealIsLeftWithinItsWindowWithAPhoto() {
        // the deal's feedback, as its feedback_input action (a push, a link) opens it
        val pending = ReplacementServer.data.find("feedbacks", "fb-201")!!.deepCopy()
        val form = ProgramRun.open<Activity>(ratings.feedbackDetails(ProgramRun.app, "fb-201"))
        ProgramRun.waitFor(form, "How did the deal go?")
        RatingsScreens.tapStar(form, 3)
        ProgramRun.scrollTo(form, "Slow answers")
        ProgramRun.click(form, "Slow answers")
        ProgramRun.type(form, null, "Slow")
        ProgramRun.scrollTo(form, "Write at least 10 characters")
        ProgramRun.type(form, null, "Works well, but the answers were slow.")
        // a photo of the device joins the form, uploaded to the server as it does
        ProgramRun.scrollTo(form, "Add photos")
        DevicePhotos.pick(form) { RatingsScreens.tapIconBy(form, "Add photos") }
        assertTrue("the photo is uploaded", ProgramRun.idleUntil { ReplacementServer.data.uploads.isNotEmpty() })
        val photo = ReplacementServer.data.uploads.keys.single()
        ProgramRun.idleUntil(2) { false } // the upload's answer (the photo's id) reaches the form
        ProgramRun.click(form, "Send review")
        ProgramRun.waitFor(form, "Review sent")

        val kept = ReplacementServer.data.find("feedbacks", "fb-201")!!
        assertEquals("left", kept.get("status").asString)
        assertEquals("0.6", kept.get("score").asString)
        assertEquals("[\"Slow answers\"]", kept.get("checkboxes").toString())
        assertEquals(photo, kept.getAsJsonArray("images").single().asJsonObject.get("preview").asString)
        // "Done" opens the sender's sent feedbacks: they list it, not yet published, with its photo loaded from the server
        shadowOf(form).clearNextStartedActivities()
        ProgramRun.click(form, "Done")
        val sent = ProgramRun.open<Activity>(ProgramRun.nextStartedActivity(form)!!)
        ProgramRun.waitFor(sent, "Works well, but the answers were slow.")
        assertTrue("the feedback's photo shows", ProgramRun.idleUntil { ProgramRun.requested(photo) })

        // past its window the form refuses
        val late = ProgramRun.open<Activity>(ratings.feedbackDetails(ProgramRun.app, "fb-202"))
        ProgramRun.waitFor(late, "The time to leave a review for this deal is over")

        // five stars are kept as the score "1.0" (on a copy of fb-201 as it was, pending)
        ReplacementServer.data.add("feedbacks", pending.apply { addProperty("id", "fb-203") })
        val top = ProgramRun.open<Activity>(ratings.feedbackDetails(ProgramRun.app, "fb-203"))
        ProgramRun.waitFor(top, "How did the deal go?")
        RatingsScreens.tapStar(top, 5)
        ProgramRun.click(top, "Send review")
        ProgramRun.waitFor(top, "Review sent")
        assertEquals("1.0", ReplacementServer.data.find("feedbacks", "fb-203")!!.get("score")?.asString)
    }
}
