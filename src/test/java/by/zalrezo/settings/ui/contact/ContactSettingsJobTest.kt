/*
 * Drives the account settings' contact info screen in Robolectric against the replacement server.
 * The test signs in as account 1001 and opens the settings through the mediator's navigator. It
 * finds the phone field by its current text and saves a too-short phone to get the validator's
 * message. It then saves a full phone together with a place chosen in a separate picker activity,
 * and polls the server's stored params until the phone changes.
 */
package by.zalrezo.settings.ui.contact

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.children
import by.zalrezo.app.ProgramRun
import by.zalrezo.resources.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ReplacementServer
import server.text

/** The contact info screen of the account settings, as the signed-in Anna (1001) changes her phone and place. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class ContactSettingsJobTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    /**
     * The application run is ended before the server stops, so each test starts from a fresh
     * server.
     */
    @After
    fun stopServer() {
        ProgramRun.end()
        ReplacementServer.stop()
    }

    /**
     * Searches the view tree depth-first for the first EditText whose text equals text exactly; it
     * returns null when none matches, so the callers' !! fails the test if the field is missing or
     * holds another value.
     */
    private fun editText(view: View, text: String): EditText? = when (view) {
        is EditText -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> view.children.firstNotNullOfOrNull { editText(it, text) }
        else -> null
    }

    /**
     * A phone of the wrong length is refused with the validator's message; a right one with a place picked from the
     * server's regions is kept by the server.
     */
    @Test
    fun aChangedPhoneAndPlaceAreKeptByTheServer() {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        ProgramRun.pauseFrames()
        val settings = ProgramRun.open<Activity>(ProgramRun.app.mediator.personalDataNavigator.createRefreshIntent(main))
        ProgramRun.waitFor(settings, settings.getString(R.string.settings_contacts))
        ProgramRun.click(settings, settings.getString(R.string.settings_contacts))
        ProgramRun.waitFor(settings, "375291112233")

        // Once edited, the field can only be found by its new value, which is why the later lookup
        // uses "37544".
        editText(settings.window.decorView, "375291112233")!!.setText("37544")
        // The condition never holds, so idleUntil runs to its limit of 1 and lets queued work
        // settle before Save is clicked.
        ProgramRun.idleUntil(1) { false }
        // Save is a menu item, so it is clicked through the activity's shadow.
        shadowOf(settings).clickMenuItem(by.zalrezo.settings.R.id.save)
        ProgramRun.waitFor(settings, settings.getString(R.string.settings_contact_setting_phone_wrong_format))

        editText(settings.window.decorView, "37544")!!.setText("375447778899")
        // The place picker is only recorded as a started activity; it is taken from that queue and
        // opened by hand.
        settings.findViewById<View>(by.zalrezo.settings.R.id.select).performClick()
        val pick = ProgramRun.nextStartedActivity(settings)!!
        val picker = ProgramRun.open<Activity>(pick)
        ProgramRun.waitFor(picker, "Минская область")
        ProgramRun.click(picker, "Минская область")
        ProgramRun.waitFor(picker, "Борисов")
        ProgramRun.click(picker, "Борисов")
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The picker's result code and intent are handed back to the settings screen with the
        // intent that started it.
        shadowOf(settings).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        ProgramRun.waitFor(settings, "Минская область, Борисов")

        shadowOf(settings).clickMenuItem(by.zalrezo.settings.R.id.save)
        val params = ReplacementServer.data.account("1001")!!.getAsJsonObject("params")
        // The save reaches the server asynchronously; params is the account's stored object, read
        // under a lock on ReplacementServer.data while polling.
        ProgramRun.idleUntil { synchronized(ReplacementServer.data) { params.text("phone") == "375447778899" } }
        assertEquals("375447778899", params.text("phone"))
        // The picked Минская область, Борисов is expected back as the region and area codes "5"
        // and "502".
        assertEquals("5", params.text("region"))
        assertEquals("502", params.text("area"))
    }
}
