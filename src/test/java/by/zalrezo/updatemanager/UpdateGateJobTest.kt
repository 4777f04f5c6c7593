package by.zalrezo.updatemanager

import android.app.Activity
import android.widget.TextView
import androidx.startup.InitializationProvider
import by.zalrezo.app.ProgramRun
import by.zalrezo.core.android.utils.Android
import by.zalrezo.main.ui.MainActivity
import by.zalrezo.resources.R.string
import by.zalrezo.splash.ui.SplashScreenActivity
import by.zalrezo.updatereminder.ui.UpdateReminderActivity
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ReplacementServer

/**
 * The update gate at the program's start: the splash reads the update versions from the server's settings
 * document; a forced version above the app's build blocks entry, a soft one offers the update and lets the user on.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateGateJobTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() {
        ReplacementServer.stop()
    }

    @Test
    fun aForcedUpdateAboveTheAppsBuildBlocksEntryAtTheSplash() {
        setUpdateVersions(soft = 2, force = 1)
        val splash = startSplash()
        val next = ProgramRun.nextStartedActivity(splash)!!
        assertEquals(UpdateReminderActivity::class.java.name, next.component?.className)
        assertTrue("the splash closes: no way back past the gate", splash.isFinishing)
        val reminder = ProgramRun.open<UpdateReminderActivity>(next)
        val description = reminder.findViewById<TextView>(by.zalrezo.updatereminder.R.id.description)
        assertEquals(reminder.getString(string.update_reminder_force_update_text), description.text.toString())
    }

    @Test
    fun aSoftUpdateIsOfferedAndClosingItLetsTheUserOn() {
        setUpdateVersions(soft = 1, force = 0)
        val splash = startSplash()
        val next = ProgramRun.nextStartedActivity(splash)!!
        assertEquals(UpdateReminderActivity::class.java.name, next.component?.className)
        assertFalse(splash.isFinishing)
        val reminder = ProgramRun.open<UpdateReminderActivity>(next)
        val description = reminder.findViewById<TextView>(by.zalrezo.updatereminder.R.id.description)
        assertEquals(reminder.getString(string.update_reminder_text), description.text.toString())
        // the user closes the offer: the splash gets its result and goes on to the main screen
        shadowOf(splash).nextStartedActivity
        shadowOf(splash).receiveResult(next, Activity.RESULT_CANCELED, null)
        val main = ProgramRun.nextStartedActivity(splash)
        assertEquals(MainActivity::class.java.name, main?.component?.className)
    }

    /** The settings document the server answers, with versions relative to the app's build. */
    private fun setUpdateVersions(soft: Long, force: Long) {
        val build = Android.getVersionCode(ProgramRun.app).toLong()
        ReplacementServer.data.put("settings", JsonObject().apply {
            addProperty("android_soft_update_version", (build + soft).toString())
            addProperty("android_force_update_version", (build + force).toString())
        })
    }

    private fun startSplash(): SplashScreenActivity {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        return Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
    }
}
