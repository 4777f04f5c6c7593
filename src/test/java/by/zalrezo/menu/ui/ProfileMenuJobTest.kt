package by.zalrezo.menu.ui

import android.app.Activity
import by.zalrezo.app.ProgramRun
import by.zalrezo.settings.ui.SettingsActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import server.ReplacementServer
import server.text

/**
 * The Profile tab as a signed-in user runs it: the menu shows the account and its wallet's balance, its profile row
 * opens the profile data editor, whose name the server keeps and the menu then shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class ProfileMenuJobTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() {
        ProgramRun.end()
        ReplacementServer.stop()
    }

    @Test
    fun theProfileTabShowsTheAccountWhoseNameTheEditorChanges() {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        ProgramRun.pauseFrames()
        main.findViewById<BottomNavigationView>(by.zalrezo.main.R.id.bottom_navigation).selectedItemId =
            by.zalrezo.main.R.id.menu_profile
        ProgramRun.waitFor(main, "Anna")
        ProgramRun.waitFor(main, "4 coins") // the wallet's balance, as the wallet screen shows it
        assertTrue(ProgramRun.shows(main, main.getString(by.zalrezo.resources.R.string.menu_type_private)))

        ProgramRun.click(main, "Anna")
        val intent = ProgramRun.nextStartedActivity(main)!!
        assertEquals(SettingsActivity::class.java.name, intent.component?.className)
        val editor = ProgramRun.open<Activity>(intent)
        ProgramRun.waitFor(editor, "anna@example.com")

        // a one-letter name is refused with the validator's message, and nothing is sent
        ProgramRun.type(editor, "Anna", "A")
        val tooShort = editor.resources.getQuantityString(by.zalrezo.resources.R.plurals.settings_error_short_text, 2, 2)
        ProgramRun.waitFor(editor, tooShort)

        assertTrue("the field shows what was typed", ProgramRun.idleUntil { "A" in ProgramRun.texts(editor) })
        ProgramRun.type(editor, "A", "Anna Petrova")
        ProgramRun.idleUntil(2) { false }
        ProgramRun.click(editor, editor.getString(by.zalrezo.resources.R.string.save))
        assertTrue("the editor closes once saved", ProgramRun.idleUntil { editor.isFinishing })
        assertEquals("Anna Petrova", ReplacementServer.data.account("1001")!!.text("params.name"))

        // the main screen comes back to the front as the editor closes
        ReflectionHelpers.getField<ActivityController<*>>(shadowOf(main), "controller").pause().resume()
        ProgramRun.waitFor(main, "Anna Petrova")
    }
}
