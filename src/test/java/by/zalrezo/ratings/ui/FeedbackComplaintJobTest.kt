package by.zalrezo.ratings.ui

import android.app.Activity
import app.features.FeatureApiProvider
import by.zalrezo.app.ProgramRun
import by.zalrezo.mediator.api.RatingsFeatureApi
import by.zalrezo.ratings.ui.complain.FeedbackComplainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ReplacementServer

/** A complaint on a feedback: the server keeps it, and refuses a second one on the same feedback. */
@RunWith(RobolectricTestRunner::class)
class FeedbackComplaintJobTest {

    private val ratings get() = FeatureApiProvider.ratingsFeatureApi

    @Before
    fun start() {
        RatingsScreens.start()
    }

    @After
    fun stop() = RatingsScreens.stop()

    @Test
    fun aComplaintOnAFeedbackIsKeptOnce() {
        val listing = ProgramRun.open<Activity>(ratings.userFeedbacks(ProgramRun.app, "1002", RatingsFeatureApi.ListingSource.AD_VIEW))
        ProgramRun.waitFor(listing, "(2)")
        ProgramRun.scrollTo(listing, "The case came scratched")
        RatingsScreens.tapIconBy(listing, "The case came scratched")
        // the card's menu (the screens started so far are left behind)
        generateSequence { shadowOf(listing).nextStartedActivity }.count()
        ProgramRun.waitFor(listing, "Report")
        ProgramRun.click(listing, "Report")
        val intent = ProgramRun.nextStartedActivity(listing)!!
        assertEquals(FeedbackComplainActivity::class.java.name, intent.component?.className)
        val complaint = ProgramRun.open<Activity>(intent)
        ProgramRun.waitFor(complaint, "Insults")
        ProgramRun.click(complaint, "Insults")
        ProgramRun.click(complaint, "Send report")
        assertTrue("the complaint screen closes", ProgramRun.idleUntil { complaint.isFinishing })
        val kept = ReplacementServer.data.records("feedback_complaints").single()
        assertEquals(listOf("fb-102", "1001", "1"), listOf("feedback_id", "account_id", "complaint_reason_id").map { kept.get(it).asString })

        // a second complaint on the same feedback: the server refuses, and the screen says so
        val again = ProgramRun.open<Activity>(intent)
        ProgramRun.waitFor(again, "Already reported")
    }
}
