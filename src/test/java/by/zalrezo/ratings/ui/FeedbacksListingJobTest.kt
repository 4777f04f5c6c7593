package by.zalrezo.ratings.ui

import android.app.Activity
import app.features.FeatureApiProvider
import by.zalrezo.app.ProgramRun
import by.zalrezo.mediator.api.RatingsFeatureApi
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ReplacementServer

/** A seller's feedbacks and score, from the server's data. */
@RunWith(RobolectricTestRunner::class)
class FeedbacksListingJobTest {

    private val ratings get() = FeatureApiProvider.ratingsFeatureApi

    @Before
    fun start() {
        RatingsScreens.start()
    }

    @After
    fun stop() = RatingsScreens.stop()

    @Test
    fun aSellersFeedbacksAndScoreShow() {
        // the seller's feedbacks, as the advert's seller block opens them
        val listing = ProgramRun.open<Activity>(ratings.userFeedbacks(ProgramRun.app, "1002", RatingsFeatureApi.ListingSource.AD_VIEW))
        // the seller's score: five stars and three, over two feedbacks with a score
        ProgramRun.waitFor(listing, "(2)")
        assertTrue(ProgramRun.shows(listing, "4.0"))
        // the feedbacks, the shop's reply and the one without a score
        for (text in listOf("The phone is as good as new", "Thank you, we will replace the case.", "No deal, the seller did not answer.")) {
            ProgramRun.scrollTo(listing, text)
        }
        assertFalse("another account's feedback shows", ProgramRun.shows(listing, "A good wardrobe"))
    }
}
