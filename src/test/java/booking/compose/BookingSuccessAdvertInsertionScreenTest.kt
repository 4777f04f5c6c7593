package booking.compose

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import booking.feature.BookingFeatureApiImpl
import by.zalrezo.app.ProgramRun
import by.zalrezo.mediator.api.adinsertion.PaymentCard
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The booking payment selection, as the booking payment screen shows it through the navigator. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h2000dp")
class BookingSuccessAdvertInsertionScreenTest {

    // A saved card flagged for bonus points shows the bonus points the booking data gives (5), not the default 2.
    @Test
    fun theBonusStripOfASavedCardShowsTheBookingsBonusPoints() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val card = PaymentCard("7", "visa", "** 1234", false, true)
        activity.setContent {
            BookingFeatureApiImpl().showPaymentSelection(listOf(card), emptyList(), 1250, 5, true, {}, {}, {}, {})
        }
        ShadowLooper.idleMainLooper()

        ProgramRun.waitFor(activity, "+5 points", 2)
    }
}
