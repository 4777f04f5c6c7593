package by.zalrezo.settings.ui.address

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.settings.generalinfo.AddAddressModel
import by.zalrezo.app.ProgramRun
import by.zalrezo.map.geocoder.ui.GeocoderMapActivity
import by.zalrezo.re.ui.widget.InputView
import by.zalrezo.resources.R
import com.airbnb.epoxy.EpoxyViewHolder
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.mapview.MapView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ReplacementServer
import server.text

/**
 * The shop's address (the company account Tech Corner, 1002): its general information adds an address picked on the
 * geocoder map, with an office, and the server keeps it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class ShopAddressJobTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() {
        ProgramRun.end()
        ReplacementServer.stop()
    }

    /** Taps the general information's "add an address" row (the list shows only the rows in view: it scrolls first). */
    private fun tapAddAddress(activity: Activity) {
        val list = activity.findViewById<RecyclerView>(by.zalrezo.settings.R.id.recycler)
        val row = (0 until list.adapter!!.itemCount).first { position ->
            list.scrollToPosition(position)
            ProgramRun.idleUntil(1) { list.findViewHolderForAdapterPosition(position) != null }
            (list.findViewHolderForAdapterPosition(position) as? EpoxyViewHolder)?.model is AddAddressModel
        }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    }

    @Test
    fun anAddressPickedOnTheMapIsKeptByTheServer() {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("shop@example.com", "shop-secret-2")
        ProgramRun.pauseFrames()
        val settings = ProgramRun.open<Activity>(ProgramRun.app.mediator.personalDataNavigator.createRefreshIntent(main))
        ProgramRun.waitFor(settings, settings.getString(R.string.settings_general_info))
        ProgramRun.click(settings, settings.getString(R.string.settings_general_info))
        ProgramRun.waitFor(settings, settings.getString(R.string.settings_general_info_shop_addresses))

        tapAddAddress(settings)
        val addressIntent = ProgramRun.nextStartedActivity(settings)!!
        shadowOf(settings).nextStartedActivity // taken off the started list, so that the map's start comes next
        val form = ProgramRun.open<ShopAddressActivity>(addressIntent)
        // saved without an address, the form asks for one
        form.findViewById<View>(by.zalrezo.settings.R.id.save).performClick()
        ProgramRun.waitFor(form, form.getString(R.string.settings_shop_address_empty_address))

        form.findViewById<View>(by.zalrezo.settings.R.id.address).performClick()
        val mapIntent = ProgramRun.nextStartedActivity(form)!!
        val map = ProgramRun.open<GeocoderMapActivity>(mapIntent)
        // a tap near the house on Nezavisimosti avenue (the MapKit stand-in draws no map: the tap goes to its input
        // listener, the screen, as MapKit hands it on); the server's geocoder names the place
        map.onMapTap(map.findViewById<MapView>(by.zalrezo.map.R.id.map).mapWindow.map, Point(53.8987, 27.5533))
        ProgramRun.waitFor(map, "Минск, проспект Независимости, 12")
        assertTrue(ProgramRun.idleUntil { map.findViewById<View>(by.zalrezo.map.R.id.chooseButton).visibility == View.VISIBLE })
        map.findViewById<View>(by.zalrezo.map.R.id.chooseButton).performClick()
        assertTrue(ProgramRun.idleUntil { map.isFinishing })
        shadowOf(form).receiveResult(mapIntent, shadowOf(map).resultCode, shadowOf(map).resultIntent)

        ProgramRun.waitFor(form, "Минск, проспект Независимости, 12")
        form.findViewById<InputView>(by.zalrezo.settings.R.id.office).editText.setText("офис 5")
        ProgramRun.idleUntil(1) { false }
        form.findViewById<View>(by.zalrezo.settings.R.id.save).performClick()
        assertTrue(ProgramRun.idleUntil { form.isFinishing })
        shadowOf(settings).receiveResult(addressIntent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        ProgramRun.waitFor(settings, "Минск, проспект Независимости, 12")

        shadowOf(settings).clickMenuItem(by.zalrezo.settings.R.id.save)
        val params = ReplacementServer.data.account("1002")!!.getAsJsonObject("params")
        ProgramRun.idleUntil { synchronized(ReplacementServer.data) { params.text("shops").orEmpty().isNotEmpty() } }
        assertEquals("Минск, проспект Независимости, 12", params.text("shops"))
        assertEquals("офис 5", params.text("shop_offices"))
        assertEquals("Минск, проспект Независимости, 12, офис 5", params.text("shop_address"))
    }
}
