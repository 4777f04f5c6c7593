package by.zalrezo.settings.ui

import android.app.Activity
import by.zalrezo.app.ProgramRun
import by.zalrezo.profile.ProfileRun
import by.zalrezo.resources.R
import by.zalrezo.security.ui.security.SecurityActivity
import by.zalrezo.settings.notifications.ui.NotificationsSettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.ReplacementServer

/**
 * The account settings screen (the one the settings deep link opens) and the screens it leads to, as the signed-in
 * Anna (1001) runs them against the replacement server's shipped data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class SettingsJobsTest {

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

    /** Signs in and opens the settings screen, as the account settings deep link does. */
    private fun openSettings(): Activity {
        val main = ProgramRun.startToTheMainScreen()
        ProfileRun.signIn("anna@example.com", "anna-secret-1")
        ProfileRun.pauseFrames()
        val settings = ProgramRun.open<Activity>(ProgramRun.app.mediator.personalDataNavigator.createRefreshIntent(main))
        assertTrue(ProfileRun.idleUntil { ProfileRun.shows(settings, settings.getString(R.string.settings_notifications_settings)) })
        return settings
    }

    private fun openFrom(activity: Activity, item: String, screen: Class<*>): Activity {
        ProfileRun.click(activity, item)
        val intent = ProfileRun.started(activity)!!
        assertEquals(screen.name, intent.component?.className)
        return ProgramRun.open(intent)
    }

    /** A switched notification channel is kept by the server and shows switched when the screen opens again. */
    @Test
    fun aSwitchedNotificationChannelStaysSwitched() {
        val settings = openSettings()
        val notifications = openFrom(settings, settings.getString(R.string.settings_notifications_settings), NotificationsSettingsActivity::class.java)
        assertTrue(ProfileRun.idleUntil { ProfileRun.shows(notifications, "Новости и акции") })
        // the data's channels in order: 11 on, 12 on, 21 on, 22 off, 31 off, 32 off
        assertEquals(listOf(true, true, true, false, false, false), ProfileRun.switches(notifications))

        ProfileRun.tapSwitch(notifications, 4)
        assertTrue("the server keeps the switch", ProfileRun.idleUntil {
            synchronized(ReplacementServer.data) {
                ReplacementServer.data.records("notification_choices").any { it["id"].asLong == 31L && it["enable"].asBoolean }
            }
        })

        val again = openFrom(settings, settings.getString(R.string.settings_notifications_settings), NotificationsSettingsActivity::class.java)
        assertTrue(ProfileRun.idleUntil { ProfileRun.switches(again).size == 6 })
        assertEquals(listOf(true, true, true, false, true, false), ProfileRun.switches(again))
    }

    /** Security lists the account's latest sessions (three at most) from the server's data, newest first. */
    @Test
    fun securityListsTheLatestSessions() {
        val settings = openSettings()
        val security = openFrom(settings, settings.getString(R.string.settings_safety), SecurityActivity::class.java)
        assertTrue(ProfileRun.idleUntil { ProfileRun.shows(security, "Firefox 133") })
        val shown = ProfileRun.texts(security)
        assertTrue(shown.indexOfFirst { "Firefox 133" in it } < shown.indexOfFirst { "Safari 18, iPhone" in it })
        assertFalse("three sessions at most", ProfileRun.shows(security, "Galaxy A52"))
    }
}
