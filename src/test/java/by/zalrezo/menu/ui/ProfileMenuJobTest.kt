package by.zalrezo.menu.ui

import android.app.Activity
import by.zalrezo.app.ProgramRun
import by.zalrezo.profile.ProfileRun
import by.zalrezo.settings.ui.SettingsActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.ReplacementServer
import server.text

/**
 * The Profile tab as a signed-in user runs it: the menu shows the account, its profile row opens the profile data
 * editor, whose name the server keeps and the menu then shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class ProfileMenuJobTest {

    @Before
    fun startServer() {
        ReplacementServer.start(ProfileRun.port)
    }

    @After
    fun stopServer() {
        ProfileRun.resumeFrames()
        ProfileRun.signOut()
        ReplacementServer.stop()
    }

    @Test
    fun theProfileTabShowsTheAccountWhoseNameTheEditorChanges() {
        val main = ProgramRun.startToTheMainScreen()
        ProfileRun.signIn("anna@example.com", "anna-secret-1")
        ProfileRun.pauseFrames()
        main.findViewById<BottomNavigationView>(by.zalrezo.main.R.id.bottom_navigation).selectedItemId =
            by.zalrezo.main.R.id.menu_profile
        assertTrue(ProfileRun.idleUntil(30) { ProfileRun.shows(main, "Anna") })
        assertTrue(ProfileRun.shows(main, main.getString(by.zalrezo.resources.R.string.menu_type_private)))

        ProfileRun.click(main, "Anna")
        val intent = ProfileRun.started(main)!!
        assertEquals(SettingsActivity::class.java.name, intent.component?.className)
        val editor = ProgramRun.open<Activity>(intent)
        assertTrue(ProfileRun.idleUntil { ProfileRun.shows(editor, "anna@example.com") })

        // a one-letter name is refused with the validator's message, and nothing is sent
        ProfileRun.type(editor, "Anna", "A")
        val tooShort = editor.resources.getQuantityString(by.zalrezo.resources.R.plurals.settings_error_short_text, 2, 2)
        assertTrue(ProfileRun.idleUntil { ProfileRun.shows(editor, tooShort) })

        ProfileRun.type(editor, "A", "Anna Petrova")
        ProfileRun.idleUntil(2) { false }
        ProfileRun.click(editor, editor.getString(by.zalrezo.resources.R.string.save))
        assertTrue("the editor closes once saved", ProfileRun.idleUntil { editor.isFinishing })
        assertEquals("Anna Petrova", ReplacementServer.data.account("1001")!!.text("params.name"))

        // the main screen comes back to the front as the editor closes
        ProfileRun.backTo(main)
        assertTrue("the menu shows the new name", ProfileRun.idleUntil { ProfileRun.shows(main, "Anna Petrova") })
    }
}
