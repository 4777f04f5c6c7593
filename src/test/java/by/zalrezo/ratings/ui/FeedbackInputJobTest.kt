package by.zalrezo.ratings.ui

import android.app.Activity
import app.features.FeatureApiProvider
import by.zalrezo.app.ProgramRun
import by.zalrezo.mediator.api.RatingsFeatureApi
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ReplacementServer

/** Leaving the feedback of a deal within its window; past the window the form refuses. */
@RunWith(RobolectricTestRunner::class)
class FeedbackInputJobTest {

    private val ratings get() = FeatureApiProvider.ratingsFeatureApi

    @Before
    fun start() = RatingsScreens.start()

    @After
    fun stop() = RatingsScreens.stop()

    @Test
    fun theFeedbackOfADealIsLeftWithinItsWindow() {
        // the deal's feedback, as its feedback_input action (a push, a link) opens it
        val form = ProgramRun.open<Activity>(ratings.feedbackDetails(ProgramRun.app, "fb-201"))
        ProgramRun.waitFor(form, "How did the deal go?")
        RatingsScreens.tapStar(3)
        RatingsScreens.scrollTo(form, "Slow answers")
        ProgramRun.click(form, "Slow answers")
        ProgramRun.type(form, null, "Slow")
        RatingsScreens.scrollTo(form, "Write at least 10 characters")
        ProgramRun.type(form, null, "Works well, but the answers were slow.")
        ProgramRun.click(form, "Send review")
        ProgramRun.waitFor(form, "Review sent")

        val kept = ReplacementServer.data.find("feedbacks", "fb-201")!!
        assertEquals("left", kept.get("status").asString)
        assertEquals("0.6", kept.get("score").asString)
        assertEquals("[\"Slow answers\"]", kept.get("checkboxes").toString())
        // the sender's sent feedbacks list it, not yet published
        val sent = ProgramRun.open<Activity>(
            ratings.feedbacksListingMyReviews(ProgramRun.app, RatingsFeatureApi.ListingSource.PROFILE_MENU, RatingsFeatureApi.RatingsTab.ReviewDirection.SentTab)
        )
        RatingsScreens.scrollTo(sent, "Works well, but the answers were slow.")

        // past its window the form refuses
        val late = ProgramRun.open<Activity>(ratings.feedbackDetails(ProgramRun.app, "fb-202"))
        ProgramRun.waitFor(late, "The time to leave a review for this deal is over")
    }
}
