package by.zalrezo.security.ui.security

import android.app.Activity
import android.content.Intent
import app.di2.AppComponent
import by.zalrezo.app.ProgramRun
import by.zalrezo.resources.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ReplacementServer

/**
 * Security as the signed-in Anna (1001) opens it from the account settings: the sessions the server keeps, and
 * deleting the profile (its sheet asks for the password).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class SecurityJobTest {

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
     * Security lists the account's latest sessions (three at most, newest first). Deleting the profile with a wrong
     * password shows the server's message and keeps the account; the right one deletes it on the server, signs the
     * app out and opens the success screen.
     */
    @Test
    fun securityListsTheSessionsAndDeletesTheProfile() {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        ProgramRun.pauseFrames()
        val settings = ProgramRun.open<Activity>(ProgramRun.app.mediator.personalDataNavigator.createRefreshIntent(main))
        ProgramRun.waitFor(settings, settings.getString(R.string.settings_safety))
        ProgramRun.click(settings, settings.getString(R.string.settings_safety))
        val intent = ProgramRun.nextStartedActivity(settings)!!
        assertEquals(SecurityActivity::class.java.name, intent.component?.className)
        val security = ProgramRun.open<Activity>(intent)

        ProgramRun.waitFor(security, "Firefox 133")
        val shown = ProgramRun.texts(security)
        assertTrue(shown.indexOfFirst { "Firefox 133" in it } < shown.indexOfFirst { "Safari 18, iPhone" in it })
        assertFalse("three sessions at most", ProgramRun.shows(security, "Galaxy A52"))

        // the sheet shows in a window of its own
        ProgramRun.click(security, security.getString(R.string.security_remove_profile_title))
        val next = security.getString(R.string.security_remove_profile_info_continue_action)
        ProgramRun.waitFor(security, next)
        ProgramRun.click(security, next)
        val remove = security.getString(R.string.security_remove_profile_confirmation_remove_action)
        val confirm = security.getString(R.string.security_remove_profile_confirmation_message_for_remove)
        ProgramRun.waitFor(security, confirm)

        ProgramRun.type(security, null, "not-the-password")
        ProgramRun.idleUntil(1) { false }
        ProgramRun.click(security, remove)
        ProgramRun.waitFor(security, "Wrong password")
        assertNotNull(ReplacementServer.data.account("1001"))

        ProgramRun.type(security, null, "anna-secret-1")
        ProgramRun.idleUntil(1) { false }
        ProgramRun.click(security, remove)
        // signing out starts the main screen anew; the success screen comes on top of it
        val successScreen = "by.zalrezo.security.ui.success.SecurityDeleteProfileSuccessActivity"
        var success: Intent? = null
        assertTrue(ProgramRun.idleUntil {
            success = generateSequence { shadowOf(security).nextStartedActivity }.firstOrNull { it.component?.className == successScreen }
            success != null
        })
        assertNull("the server no longer has the account", ReplacementServer.data.account("1001"))
        assertFalse("the app is signed out", AppComponent.get(ProgramRun.app).authorizationApi.isLoggedIn())
        val done = ProgramRun.open<Activity>(success!!)
        ProgramRun.waitFor(done, done.getString(R.string.security_remove_profile_success_title))
    }
}
