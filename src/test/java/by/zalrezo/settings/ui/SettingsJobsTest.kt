package by.zalrezo.settings.ui

import android.app.Activity
import by.zalrezo.app.ProgramRun
import by.zalrezo.resources.R
import by.zalrezo.settings.notifications.ui.NotificationsSettingsActivity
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

/**
 * The account settings screen (the one the settings deep link opens) and the screens it leads to, as the signed-in
 * Anna (1001) runs them against the replacement server's shipped data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class SettingsJobsTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() {
        ProgramRun.end()
        ReplacementServer.stop()
    }

    /** Signs in and opens the settings screen, as the account settings deep link does. */
    private fun openSettings(): Activity {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        ProgramRun.pauseFrames()
        val settings = ProgramRun.open<Activity>(ProgramRun.app.mediator.personalDataNavigator.createRefreshIntent(main))
        ProgramRun.waitFor(settings, settings.getString(R.string.settings_notifications_settings))
        return settings
    }

    private fun openFrom(activity: Activity, item: String, screen: Class<*>): Activity {
        ProgramRun.click(activity, item)
        val intent = ProgramRun.nextStartedActivity(activity)!!
        shadowOf(activity).nextStartedActivity // taken off, so that the next opening is seen
        assertEquals(screen.name, intent.component?.className)
        return ProgramRun.open(intent)
    }

    /** A switched notification channel is kept by the server and shows switched when the screen opens again. */
    @Test
    fun aSwitchedNotificationChannelStaysSwitched() {
        val settings = openSettings()
        val notifications = openFrom(settings, settings.getString(R.string.settings_notifications_settings), NotificationsSettingsActivity::class.java)
        ProgramRun.waitFor(notifications, "Новости и акции")
        // the data's channels in order: 11 on, 12 on, 21 on, 22 off, 31 off, 32 off
        assertEquals(listOf(true, true, true, false, false, false), ProgramRun.switches(notifications))

        ProgramRun.tapSwitch(notifications, 4)
        assertTrue("the server keeps the switch", ProgramRun.idleUntil {
            synchronized(ReplacementServer.data) {
                ReplacementServer.data.records("notification_choices").any { it["id"].asLong == 31L && it["enable"].asBoolean }
            }
        })

        val again = openFrom(settings, settings.getString(R.string.settings_notifications_settings), NotificationsSettingsActivity::class.java)
        assertTrue(ProgramRun.idleUntil { ProgramRun.switches(again).size == 6 })
        assertEquals(listOf(true, true, true, false, true, false), ProgramRun.switches(again))
    }
}
