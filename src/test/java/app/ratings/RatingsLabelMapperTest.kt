/*
 * Checks RatingsLabelMapper against the app's own strings under Robolectric: describeSegment picks
 * a role label from a boolean and the segment type, and resolveSegmentSource turns a segment type
 * into a FeedbackRatingStatus with a text and an optional outcome flag.
 */
package app.ratings

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.resources.AndroidStringProvider
import by.zalrezo.feedbacks.entities.FeedbackSegmentType
import by.zalrezo.resources.R
import feedback2.FeedbackRatingStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RatingsLabelMapperTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val mapper = RatingsLabelMapper(AndroidStringProvider(app))

    // Feedback authors are named by role: booking feedback uses host/guest, all other seller/buyer.
    @Test
    fun rolesDependOnWhetherTheFeedbackIsAboutABooking() {
        // The boolean picks the side and the segment type the pair: true gives lord for a booking
        // segment and seller for null, false gives guest for a booking segment and buyer for
        // DEAL_FAILED.
        assertEquals(app.getString(R.string.ratings_role_lord), mapper.describeSegment(true, FeedbackSegmentType.BOOKING_CANCELLED))
        assertEquals(app.getString(R.string.ratings_role_guest), mapper.describeSegment(false, FeedbackSegmentType.BOOKING_ARCHIVED))
        assertEquals(app.getString(R.string.ratings_role_seller), mapper.describeSegment(true, null))
        assertEquals(app.getString(R.string.ratings_role_buyer), mapper.describeSegment(false, FeedbackSegmentType.DEAL_FAILED))
    }

    // The deal status: a booking that happened or was cancelled carries its outcome; others have none.
    @Test
    fun dealStatusCarriesTheBookingOutcome() {
        // The flag is true for an archived booking and false for a cancelled one; a classified
        // buyer segment gets the deal success text with a null flag.
        assertEquals(FeedbackRatingStatus(app.getString(R.string.ratings_booking_status_happen), true), mapper.resolveSegmentSource(FeedbackSegmentType.BOOKING_ARCHIVED))
        assertEquals(FeedbackRatingStatus(app.getString(R.string.ratings_booking_status_canceled), false), mapper.resolveSegmentSource(FeedbackSegmentType.BOOKING_CANCELLED))
        assertEquals(FeedbackRatingStatus(app.getString(R.string.ratings_status_deal_success), null), mapper.resolveSegmentSource(FeedbackSegmentType.CLASSIFIED_BUYER))
        // A null segment yields a FeedbackRatingStatus built with its default arguments.
        assertEquals(FeedbackRatingStatus(), mapper.resolveSegmentSource(null))
    }
}
