package by.zalrezo.auth.ui.auth

import android.app.Activity
import app.di2.AppComponent
import by.zalrezo.app.ProgramRun
import by.zalrezo.auth.AccountScreens
import by.zalrezo.main.ui.MainActivity
import by.zalrezo.resources.R
import by.zalrezo.settings.ui.SettingsActivity
import by.zalrezo.splash.ui.SplashScreenActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ReplacementServer

/**
 * Signed in, the program's next launch keeps the account (the splash refreshes it from the server), the Profile tab
 * shows it, and the settings' log-out that the tab's Settings item opens signs it out: the tab offers the sign-in
 * again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class SignOutJobTest {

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
    fun theMenuShowsTheAccountUntilItsSignOut() {
        ProgramRun.startToTheMainScreen()
        ProgramRun.pauseFrames()
        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        // the program launched again: the splash refreshes the account from the server and keeps it signed in
        shadowOf(ProgramRun.app).clearNextStartedActivities()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val main = ProgramRun.open<MainActivity>(ProgramRun.started(splash) { it.component?.className == MainActivity::class.java.name }!!)
        assertTrue(AppComponent.get(ProgramRun.app).authorizationApi.isLoggedIn())
        main.findViewById<BottomNavigationView>(by.zalrezo.main.R.id.bottom_navigation).selectedItemId =
            by.zalrezo.main.R.id.menu_profile
        ProgramRun.waitFor(main, "Anna")

        ProgramRun.click(main, main.getString(R.string.menu_settings))
        val settings = ProgramRun.open<Activity>(ProgramRun.started(main) { it.component?.className == SettingsActivity::class.java.name }!!)
        ProgramRun.waitFor(settings, settings.getString(R.string.settings_logout))
        ProgramRun.click(settings, settings.getString(R.string.settings_logout))
        assertTrue("the settings close once signed out", ProgramRun.idleUntil(30) { settings.isFinishing })
        assertFalse(AppComponent.get(ProgramRun.app).authorizationApi.isLoggedIn())
        ProgramRun.waitFor(main, main.getString(R.string.menu_login_header_login))
        assertFalse(ProgramRun.shows(main, "Anna"))
    }
}
