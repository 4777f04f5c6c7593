package by.zalrezo.auth.ui.auth

import android.Manifest
import app.di2.AppComponent
import by.zalrezo.app.ProgramRun
import by.zalrezo.auth.AccountScreens
import by.zalrezo.resources.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ReplacementServer

/**
 * Signing in with a login and password on the sign-in screen that a screen needing an account opens: a malformed
 * login shows the form's message and leaves the button off, a wrong password shows the screen's error, the right one
 * signs the app in with the account of the data.
 */
@RunWith(RobolectricTestRunner::class)
class SignInJobTest {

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
    fun signingInWithLoginAndPasswordSignsTheAppIn() {
        val main = ProgramRun.startToTheMainScreen()
        // the user allows the app's notifications (the sign-in screen asks for them before it closes)
        shadowOf(ProgramRun.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val graph = AppComponent.get(ProgramRun.app)
        var signedIn = false
        // what a screen that needs an account does (the menu's launchWithAuth): the login handler opens the sign-in
        graph.authorizationApi.login(onLogin = { signedIn = true })
        val intent = shadowOf(ProgramRun.app).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, intent.component?.className)
        val auth = ProgramRun.open<AuthActivity>(intent)
        // the screen opens on its "Log in" tab (AppModule.LoginIntentFactory)
        ProgramRun.idleUntil(1) { false }
        ProgramRun.click(auth, auth.getString(R.string.signup_login_phone_login_via_email))
        ProgramRun.idleUntil(1) { false }
        assertFalse("the button is off while the login is empty", AccountScreens.enabled(AccountScreens.tagged(auth, "loginEmailButton")))

        // a lone digit is no phone number; a phone number with its country code is a login
        AccountScreens.type(auth, 0, "5")
        ProgramRun.waitFor(auth, auth.getString(R.string.signup_error_incorrect_email_or_phone))
        AccountScreens.type(auth, 0, "+375291112233")
        assertTrue(ProgramRun.idleUntil { !ProgramRun.shows(auth, auth.getString(R.string.signup_error_incorrect_email_or_phone)) })

        AccountScreens.type(auth, 0, "anna@")
        ProgramRun.waitFor(auth, auth.getString(R.string.signup_error_incorrect_email_or_phone))

        AccountScreens.type(auth, 0, "anna@example.com")
        AccountScreens.type(auth, 1, "not-her-password")
        ProgramRun.idleUntil { AccountScreens.enabled(AccountScreens.tagged(auth, "loginEmailButton")) }
        AccountScreens.tapTagged(auth, "loginEmailButton")
        ProgramRun.waitFor(auth, "Wrong e-mail or password")
        assertFalse(graph.authorizationApi.isLoggedIn())

        AccountScreens.type(auth, 1, "anna-secret-1")
        ProgramRun.idleUntil(1) { false }
        AccountScreens.tapTagged(auth, "loginEmailButton")
        assertTrue("the sign-in screen closes", ProgramRun.idleUntil { auth.isFinishing })
        assertTrue(signedIn)
        assertTrue(graph.authorizationApi.isLoggedIn())
        assertEquals("Anna", graph.accountInfo().name)
    }
}
