package by.zalrezo.feature.booking.filter

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.recyclerview.widget.RecyclerView
import app.di2.AppComponent
import by.zalrezo.adview.SOFA
import by.zalrezo.adview.card
import by.zalrezo.adview.scrollTo
import by.zalrezo.adview.ui.AdViewActivity
import by.zalrezo.app.ProgramRun
import by.zalrezo.app.ProgramRun.started
import by.zalrezo.feature.booking.filter.ui.screen.filter.BookingFilterActivity
import by.zalrezo.re.listing.ui.ListingContentFragment
import by.zalrezo.resources.R as ResourcesR
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ReplacementServer
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Booking dates from the ad view, as a user runs it against the replacement server's shipped data: Anna's sofa (7003)
 * takes bookings (booking.json: 90 р. a night for two guests, 20 р. more for each further guest, up to four; the
 * days 10 to 12 from today are taken).
 */
@RunWith(RobolectricTestRunner::class)
class BookingDatesJobTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
        // the calendar sheet's Compose frames run only as the clock moves
        ProgramRun.pauseFrames()
    }

    @After
    fun stopServer() {
        ProgramRun.end()
        ReplacementServer.stop()
    }

    /**
     * The sofa's card in the main screen's listing opens the ad view, whose booking block offers to select dates at
     * the server's price; its dates open the booking filter with the calendar the server gives. Three adults and
     * nights over the taken days show the filter's "already booked" message; three nights that are free are priced
     * by the server (3 x (90 + 20) р.), and saving them shows that total and the dates on the ad view.
     */
    @Test
    fun datesOfTheAdViewArePricedByTheServer() {
        val main = ProgramRun.startToTheMainScreen()
        val listing = main.supportFragmentManager.fragments.filterIsInstance<ListingContentFragment>().single().requireView()
        val list = listing.findViewById<RecyclerView>(by.zalrezo.re.listing.R.id.adverts)
        assertTrue(ProgramRun.idleUntil { (list.adapter?.itemCount ?: 0) > 0 })
        (0 until list.adapter!!.itemCount).firstNotNullOf { scrollTo(list, it); card(listing, SOFA) }
            .findViewById<View>(by.zalrezo.adverts.R.id.images).performClick()
        val view = ProgramRun.open<AdViewActivity>(started(main) { it.component?.className == AdViewActivity::class.java.name }!!)
        val period = view.findViewById<TextView>(by.zalrezo.adview.R.id.bookingPeriod)
        val price = view.findViewById<TextView>(by.zalrezo.adview.R.id.bookingPrice)
        // the booking block shows once the advert is loaded, its price once the server's booking info is
        assertTrue(price.text.toString(), ProgramRun.idleUntil(20) { period.isShown && price.text.toString() == "90 р." })
        assertEquals(view.getString(ResourcesR.string.select_dates), period.text.toString())

        period.performClick()
        val opened = started(view) { it.component?.className == BookingFilterActivity::class.java.name }!!
        val filter = ProgramRun.open<BookingFilterActivity>(opened)
        val from = filter.getString(ResourcesR.string.booking_price_from, "90 р.")
        ProgramRun.waitFor(filter, from)
        plus(filter, filter.getString(ResourcesR.string.booking_calendar_guest_group_title_adults))

        val today = LocalDate.now()
        pickDates(filter, today.plusDays(9), today.plusDays(13))
        ProgramRun.waitFor(filter, filter.getString(ResourcesR.string.booking_error_already_booked))
        assertTrue("no total for taken days", ProgramRun.shows(filter, from))

        pickDates(filter, today.plusDays(3), today.plusDays(6))
        ProgramRun.waitFor(filter, "330 р.")
        assertTrue(ProgramRun.shows(filter, filter.resources.getQuantityString(ResourcesR.plurals.booking_nights, 3, 3)))
        ProgramRun.click(filter, filter.getString(ResourcesR.string.booking_filter_save))
        assertTrue(ProgramRun.idleUntil { filter.isFinishing })
        shadowOf(view).receiveResult(opened, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        assertTrue(ProgramRun.idleUntil(20) { price.text.toString() == "330 р." })
        val day = { date: LocalDate -> date.format(DateTimeFormatter.ofPattern("d MMMM", Locale.getDefault())) }
        assertEquals("${day(today.plusDays(3))} – ${day(today.plusDays(6))}", period.text.toString())
        // the booking the ad view keeps is the sofa's
        assertEquals(7003L, AppComponent.get(ProgramRun.app).bookingFilterRepository().getBookingData().adViewID)
    }

    /** Taps the plus of the guests' row titled [title]: its second button without text (minus, then plus). */
    private fun plus(activity: Activity, title: String) {
        val nodes = ProgramRun.nodes(activity)
        val row = nodes.first { n -> n.config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { it.text == title } == true }
        val button = nodes.filter { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config && it.boundsInRoot.top >= row.boundsInRoot.top - 48 }
            .sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left }))[1]
        button.config[SemanticsActions.OnClick].action!!.invoke()
        ProgramRun.idleUntil(1) { false }
    }

    /** Opens the calendar from the dates field, taps the days [from] and [to] (by their full names) and applies them. */
    private fun pickDates(activity: Activity, from: LocalDate, to: LocalDate) {
        val empty = activity.getString(ResourcesR.string.booking_calendar_dates_start_end)
        // the dates field shows the dates picked before, else its placeholder
        ProgramRun.click(activity, ProgramRun.texts(activity).first { it == empty || " - " in it })
        ProgramRun.waitFor(activity, activity.getString(ResourcesR.string.filter_apply))
        val format = DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.getDefault())
        for (day in listOf(from, to)) {
            ProgramRun.scrollTo(activity, day.format(format))
            ProgramRun.click(activity, day.format(format))
            ProgramRun.idleUntil(1) { false }
        }
        ProgramRun.click(activity, activity.getString(ResourcesR.string.filter_apply))
    }
}
