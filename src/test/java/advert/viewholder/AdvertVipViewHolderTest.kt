/*
 * Checks under Robolectric that the VIP advert card shows the booking button instead of the call
 * button when the bound advert has booking, and that a tap on the booking button is reported with
 * the analytics advert passed at bind time. The widget comes from AdvertWidgetProviderImpl, is
 * attached to a real activity's content, and is bound twice so that both visibility states are
 * checked on the same two views.
 */
package advert.viewholder

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import by.zalrezo.adverts.design.data.AdvertWidgetStyle
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.adverts.widget.advert.AdvertWidgetTestApp
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.mediator.widget.AdvertWidget.AdvertWidgetListener
import by.zalrezo.searchapi.backend.entity.PriceType
import by.zalrezo.sharedmodels.model.ListingType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AdvertWidgetTestApp::class)
class AdvertVipViewHolderTest {

    // The VIP card of a bookable advert shows the booking button instead of the call button, and a tap
    // on it reports the booking to the card's listener.
    @Test
    fun bookableVipCardOffersBookingInsteadOfTheCall() {
        // setup drives the activity through create, start and resume, so a content view can be set
        // on it right away.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Views inflated from this context resolve their theme attributes from Theme_Zalrezo
        // rather than from the bare activity.
        val context = ContextThemeWrapper(activity, by.zalrezo.resources.R.style.Theme_Zalrezo)
        val container = FrameLayout(context).also { activity.setContentView(it) }
        val analytics = AnalyticsAdvert(7L)
        // Collects every advert handed to onBookButtonClick, so the final check proves exactly one
        // booking call carrying the same analytics advert.
        val booked = mutableListOf<AnalyticsAdvert>()
        val widget = advertwidget.AdvertWidgetProviderImpl().createWidget(context)
        container.addView(widget)
        widget.setListener(object : AdvertWidgetListener {
            override fun onAdvertClick(analyticsAdvert: ListingAdvert) {}
            override fun onAnalyticsAction(analyticsAdvert: AnalyticsAdvert) {}
            override fun onAdvertDetailsOpened(analyticsAdvert: AnalyticsAdvert) {}
            override fun onBookButtonClick(analyticsAdvert: AnalyticsAdvert) { booked += analyticsAdvert }
        })

        // Only hasBooking differs between the two binds; the VIP style, the analytics advert and
        // all other arguments stay the same, so any change in the buttons comes from that flag.
        fun bind(hasBooking: Boolean) = widget.bindAdvert(AdvertWidgetStyle.VIP,
            ListingAdvert(7L, "cat", 1L, 1L, 8L, "Flat", "time", false, false, false, false, true, false, false,
                false, null, null, "addr", "130", "40", PriceType.PRICE to null, emptyList(), "+375291112233", null,
                false, false, hasBooking, false, false, isShowPhone = true),
            analytics, false, RudderPage(RudderPage.Name.LISTING, RudderPage.Type.LISTING), true, null,
            ListingType.GENERAL, 0)

        bind(hasBooking = false)
        val booking = widget.findViewById<View>(by.zalrezo.adverts.design.R.id.bookingButton)
        val call = widget.findViewById<View>(by.zalrezo.adverts.R.id.callButton)
        assertEquals(View.GONE, booking.visibility)
        assertEquals(View.VISIBLE, call.visibility)

        // The views found after the first bind are checked again, so this second bind has to
        // change their visibility in place.
        bind(hasBooking = true)
        assertEquals(View.VISIBLE, booking.visibility)
        assertEquals(View.GONE, call.visibility)
        // performClick runs the click listener synchronously, so booked is filled before the
        // assert.
        booking.performClick()
        assertEquals(listOf(analytics), booked)
    }
}
