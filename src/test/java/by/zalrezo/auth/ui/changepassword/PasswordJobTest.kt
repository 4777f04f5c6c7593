/*
 * Drives the password change and reset screens against ReplacementServer and checks each result in
 * the server's data and through the auth repository. The navigator from the app graph builds each
 * screen's intent directly, so the change, sign-in and reset screens open without tapping through
 * menus. Order matters: the change needs the session that signIn makes, the reset needs that
 * session cleared, and the reset code is read from the server only after the forget screen
 * finishes.
 */
package by.zalrezo.auth.ui.changepassword

import android.Manifest
import app.di2.AppComponent
import auth.AuthResult
import by.zalrezo.app.ProgramRun
import by.zalrezo.auth.AccountScreens
import by.zalrezo.auth.ui.auth.AuthActivity
import by.zalrezo.auth.ui.forgetpassword.ForgetPasswordActivity
import by.zalrezo.resources.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.AuthRoutes
import server.ReplacementServer
import server.text

/**
 * The passwords: the signed-in user changes the password on the change screen (a wrong current one shows its
 * error), then, signed out, asks for a reset from the sign-in screen's "forgot password" and sets another with the
 * reset code the server issued. Each time the new password signs in and the old one no longer does.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordJobTest {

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
     * Calls the repository's e-mail login directly, bypassing the screens; true only when the
     * result is AuthResult.LoginSuccess, so any other result counts as a refused password.
     */
    private fun signsIn(password: String) = runBlocking {
        AppComponent.get(ProgramRun.app).authRepository.loginWithEmail("anna@example.com", password)
    } is AuthResult.LoginSuccess

    @Test
    fun aChangedOrResetPasswordSignsInAndTheOldOneNoLonger() {
        val main = ProgramRun.startToTheMainScreen()
        // From here frames come only as the clock moves, so each step idles or waits before
        // reading the screens.
        ProgramRun.pauseFrames()
        shadowOf(ProgramRun.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val navigator = AppComponent.get(ProgramRun.app).dependencies.activationNavigator
        ProgramRun.signIn("anna@example.com", "anna-secret-1")

        val change = ProgramRun.open<ChangePasswordActivity>(navigator.createHelpIntent(main))
        // The predicate is never true: this just idles one unit so the new screen composes before
        // its fields are typed into.
        ProgramRun.idleUntil(1) { false }
        AccountScreens.type(change, 0, "not-her-password")
        AccountScreens.type(change, 1, "NewSecret1")
        AccountScreens.type(change, 2, "NewSecret1")
        val save = change.getString(R.string.signup_new_password_action)
        ProgramRun.click(change, save)
        ProgramRun.waitFor(change, "Wrong current password")
        AccountScreens.type(change, 0, "anna-secret-1")
        ProgramRun.click(change, save)
        // The save is asynchronous, so the test polls the server's stored password for account
        // 1001 rather than the screen.
        assertTrue(ProgramRun.idleUntil { ReplacementServer.data.passwordOf(ReplacementServer.data.account("1001")!!) == "NewSecret1" })
        assertTrue(signsIn("NewSecret1"))
        assertTrue(!signsIn("anna-secret-1"))

        // Signs the app out so the sign-in screen offers the forgot-password path.
        AppComponent.get(ProgramRun.app).authorizationApi.clearSession()
        val auth = ProgramRun.open<AuthActivity>(navigator.createLoginIntent(main))
        ProgramRun.idleUntil(1) { false }
        ProgramRun.click(auth, auth.getString(R.string.signup_login_phone_login_via_email))
        ProgramRun.idleUntil(1) { false }
        // The "LoginScreen" tag limits index 0 to the login form's own fields.
        AccountScreens.type(auth, 0, "anna@example.com", "LoginScreen")
        ProgramRun.click(auth, auth.getString(R.string.signup_login_forget_password))
        val next = ProgramRun.started(auth) { it.component?.className == ForgetPasswordActivity::class.java.name }!!
        val forget = ProgramRun.open<ForgetPasswordActivity>(next)
        ProgramRun.idleUntil(1) { false }
        assertTrue("the e-mail typed on the sign-in screen", ProgramRun.shows(forget, "anna@example.com"))
        ProgramRun.click(forget, forget.getString(R.string.signup_forget_link))
        assertTrue(ProgramRun.idleUntil { forget.isFinishing })
        // single fails the test unless the forget request left exactly one reset-purpose code.
        val code = ReplacementServer.data.records(AuthRoutes.CODES).single { it.text("purpose") == "reset" }.text("code")!!

        // the link of the reset e-mail opens the password screen with its code (OpenResetPasswordAction)
        val reset = ProgramRun.open<ChangePasswordActivity>(navigator.createActivationIntent(main, code))
        ProgramRun.idleUntil(1) { false }
        AccountScreens.type(reset, 0, "Another22")
        AccountScreens.type(reset, 1, "Another22")
        ProgramRun.click(reset, save)
        // The reset code sets the password without the current one; the changed password then
        // stops working.
        assertTrue(ProgramRun.idleUntil { ReplacementServer.data.passwordOf(ReplacementServer.data.account("1001")!!) == "Another22" })
        assertTrue(!signsIn("NewSecret1"))
        ProgramRun.signIn("anna@example.com", "Another22")
        // 1001 is the account whose stored password the checks above read.
        assertEquals(1001L, AppComponent.get(ProgramRun.app).accountInfo().id)
    }
}
