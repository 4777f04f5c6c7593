/*
 * Drives the company account's general info screen in Robolectric: it signs in as the shop, opens
 * the settings through the navigator and taps Monday to open a working-day bottom sheet. Times are
 * typed into the sheet's start and end InputViews. The sheet itself is found by walking the
 * fragment tree, and its Save button by walking the sheet's root view for text. An invalid start
 * must show the working-time error; a valid one applied to the weekdays must show on five rows and
 * reach the server's shop_busy_hours after the form's Save menu item is clicked.
 */
package by.zalrezo.settings.ui.generalinfo

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import by.zalrezo.app.ProgramRun
import by.zalrezo.re.ui.widget.InputView
import by.zalrezo.resources.R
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

/** The shop's general information (the company account Tech Corner, 1002): its working time. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class GeneralInfoJobTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() {
        ProgramRun.end()
        ReplacementServer.stop()
    }

    /**
     * Returns the first WorkingDayBottomSheet whose dialog is showing, or null while none shows,
     * which lets idleUntil wait for the sheet to open or to close.
     */
    private fun sheet(activity: Activity): WorkingDayBottomSheet? {
        // Each fragment list is followed by the fragments of every member's child manager,
        // recursively, so nested sheets are found too.
        fun all(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }
        return all((activity as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<WorkingDayBottomSheet>()
            .firstOrNull { it.dialog?.isShowing == true }
    }

    /**
     * EditTexts are TextViews as well, so the first view in depth order whose text equals text
     * exactly matches, whatever its kind.
     */
    private fun textView(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> view.children.firstNotNullOfOrNull { textView(it, text) }
        else -> null
    }

    /**
     * A working time that is no time shows the validator's message; nine to six applied to all weekdays shows on
     * each of them, and saving the form hands it to the server.
     */
    @Test
    fun theWorkingTimeIsKeptByTheServer() {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("shop@example.com", "shop-secret-2")
        ProgramRun.pauseFrames()
        val settings = ProgramRun.open<Activity>(ProgramRun.app.mediator.personalDataNavigator.createRefreshIntent(main))
        ProgramRun.waitFor(settings, settings.getString(R.string.settings_general_info))
        ProgramRun.click(settings, settings.getString(R.string.settings_general_info))
        ProgramRun.waitFor(settings, settings.getString(R.string.settings_general_info_monday))
        assertTrue("the account's verified phone, formatted", ProgramRun.shows(settings, "+375 29 555-66-77"))

        ProgramRun.click(settings, settings.getString(R.string.settings_general_info_monday))
        assertTrue(ProgramRun.idleUntil { sheet(settings) != null })
        // requireView throws if the sheet has no view yet; the InputViews are looked up from this
        // view.
        val day = sheet(settings)!!.requireView()
        // "9" is not a time, so the save below must be refused with the working-time error while
        // the sheet stays open.
        day.findViewById<InputView>(by.zalrezo.settings.R.id.start).editText.setText("9")
        day.findViewById<InputView>(by.zalrezo.settings.R.id.end).editText.setText("18:00")
        // Save is found by its text from the sheet's root view and clicked directly.
        textView(day.rootView, settings.getString(R.string.settings_save))!!.performClick()
        ProgramRun.waitFor(settings, settings.getString(R.string.settings_general_info_working_time_error))

        // Only start is corrected; end keeps "18:00" from the first attempt.
        day.findViewById<InputView>(by.zalrezo.settings.R.id.start).editText.setText("9:00")
        ProgramRun.click(settings, settings.getString(R.string.settings_general_info_apply_non_weekend))
        ProgramRun.idleUntil(1) { false }
        textView(day.rootView, settings.getString(R.string.settings_save))!!.performClick()
        // After a valid save the sheet closes, so sheet() returns null.
        assertTrue(ProgramRun.idleUntil { sheet(settings) == null })
        ProgramRun.waitFor(settings, "09:00 - 18:00")
        // Monday to Friday each show the range once, which gives exactly five matches.
        assertEquals(5, ProgramRun.texts(settings).count { it == "09:00 - 18:00" })

        shadowOf(settings).clickMenuItem(by.zalrezo.settings.R.id.save)
        val params = ReplacementServer.data.account("1002")!!.getAsJsonObject("params")
        // orEmpty counts a missing value as empty, so polling continues until the server has
        // written the hours.
        ProgramRun.idleUntil { synchronized(ReplacementServer.data) { params.text("shop_busy_hours").orEmpty().isNotEmpty() } }
        // Monday to Friday nine to six, the weekend not set
        assertEquals("09:00;18:00;".repeat(5) + ";;;", params.text("shop_busy_hours"))
    }
}
