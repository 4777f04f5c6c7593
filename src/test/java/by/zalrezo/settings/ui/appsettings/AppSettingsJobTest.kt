package by.zalrezo.settings.ui.appsettings

import android.app.Activity
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsProperties
import by.zalrezo.app.ProgramRun
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.resources.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers
import server.ReplacementServer

/**
 * The app settings as a signed-out user reaches them: the Profile tab's Settings item opens them; a chosen theme is
 * kept in the app's preferences and applied: the open screens are recreated in it and show it chosen; a chosen
 * language becomes the app's locale and shows as the current one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class AppSettingsJobTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() {
        ProgramRun.end()
        ReplacementServer.stop()
    }

    /** The on/off states of the theme rows' radio buttons (as in the system, light, dark). */
    private fun chosen(activity: Activity): List<Boolean> =
        ProgramRun.nodes(activity).mapNotNull { it.config.getOrElseNullable(SemanticsProperties.Selected) { null } }

    @Test
    fun aChosenThemeAndLanguageAreKeptAndApplied() {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.pauseFrames()
        main.findViewById<BottomNavigationView>(by.zalrezo.main.R.id.bottom_navigation).selectedItemId =
            by.zalrezo.main.R.id.menu_profile
        ProgramRun.waitFor(main, main.getString(R.string.menu_settings))
        ProgramRun.click(main, main.getString(R.string.menu_settings))
        val intent = ProgramRun.nextStartedActivity(main)!!
        assertEquals(AppSettingsActivity::class.java.name, intent.component?.className)
        // the settings cover the main screen, which stops as the system stops it
        ReflectionHelpers.getField<ActivityController<*>>(shadowOf(main), "controller").pause().stop()
        val settings = Robolectric.buildActivity(AppSettingsActivity::class.java, intent).setup()
        val dark = settings.get().getString(R.string.settings_app_settings_theme_dark)
        ProgramRun.waitFor(settings.get(), dark)
        assertFalse("dark is not yet chosen", chosen(settings.get())[2])

        // the theme's change recreates the screens, which lay out in frames that run by themselves meanwhile
        ShadowChoreographer.setPaused(false)
        val before = settings.get()
        ProgramRun.click(before, dark)
        assertTrue("the screen is recreated", ProgramRun.idleUntil { settings.get() !== before })
        ProgramRun.idleUntil(1) { false }
        ProgramRun.pauseFrames()

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(AppPreferences.UiMode.DARK, AppPreferences.create(main).uiMode)
        val again = settings.get()
        assertNotSame(before, again)
        assertEquals(Configuration.UI_MODE_NIGHT_YES, again.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        assertTrue(ProgramRun.idleUntil { chosen(again) == listOf(false, false, true) })

        // the language: its sheet offers the app's languages; the one picked becomes the app's locale and shows as
        // the current one when the settings open again
        ProgramRun.click(again, "Русский")
        ProgramRun.waitFor(again, "Беларуская")
        ProgramRun.click(again, "Беларуская")
        assertTrue(ProgramRun.idleUntil { AppCompatDelegate.getApplicationLocales()[0]?.language == "be" })
        settings.pause().stop().destroy()
        val reopened = ProgramRun.open<Activity>(intent)
        ProgramRun.waitFor(reopened, "Беларуская")
        assertFalse(ProgramRun.shows(reopened, "Русский"))
    }
}
