package by.zalrezo.mfa.ui

import android.Manifest
import android.app.Activity
import android.view.View
import app.di2.AppComponent
import by.zalrezo.app.ProgramRun
import by.zalrezo.auth.AccountScreens
import by.zalrezo.code.ui.SmsCodeVerificationActivity
import by.zalrezo.mfa.ui.description.MfaDescriptionActivity
import by.zalrezo.re.ui.widget.InputView
import by.zalrezo.resources.R
import by.zalrezo.security.ui.security.SecurityActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.AuthRoutes
import server.ReplacementServer
import server.text

private val account get() = ReplacementServer.data.account("1001")!!

/**
 * Signs Anna in and opens the security screen from the settings, as the menu's settings item leads there;
 * [mfaOn]: her two-factor is on by then.
 */
private fun openSecurity(mfaOn: Boolean = false): Activity {
    val main = ProgramRun.startToTheMainScreen()
    ProgramRun.pauseFrames()
    shadowOf(ProgramRun.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    ProgramRun.signIn("anna@example.com", "anna-secret-1")
    account.addProperty("mfa_enabled", mfaOn)
    val settings = ProgramRun.open<Activity>(ProgramRun.app.mediator.personalDataNavigator.createRefreshIntent(main))
    ProgramRun.waitFor(settings, settings.getString(R.string.settings_safety))
    ProgramRun.click(settings, settings.getString(R.string.settings_safety))
    return ProgramRun.open(ProgramRun.started(settings) { it.component?.className == SecurityActivity::class.java.name }!!)
}

/** Taps a progress button of a view screen (the button it wraps takes the click). */
private fun tap(activity: Activity, id: Int) {
    activity.findViewById<View>(id).findViewById<View>(by.zalrezo.re.ui.R.id.internalProgressButton).performClick()
}

/**
 * Two-factor sign-in as the signed-in Anna (1001) switches it on the security screen of the settings: turned on,
 * the server keeps it and the next sign-in with her password asks for the SMS code the server issued (a wrong one
 * shows its error), which signs her in.
 */
@RunWith(RobolectricTestRunner::class)
class MfaJobTest {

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
    fun turnedOnTheSignInAsksForTheSmsCode() {
        val security = openSecurity()
        ProgramRun.waitFor(security, security.getString(R.string.security_header_mfa_turned_off))
        ProgramRun.click(security, security.getString(R.string.security_header_disclaimer_turn_on))
        val description = ProgramRun.open<MfaDescriptionActivity>(ProgramRun.started(security) { it.component?.className == MfaDescriptionActivity::class.java.name }!!)
        tap(description, by.zalrezo.mfa.R.id.turn)
        assertTrue(ProgramRun.idleUntil { account.get("mfa_enabled")?.asBoolean == true })
        ProgramRun.waitFor(description, description.getString(R.string.mfa_success_title))

        ProgramRun.signOut()
        val graph = AppComponent.get(ProgramRun.app)
        val auth = ProgramRun.open<Activity>(graph.dependencies.activationNavigator.createLoginIntent(security))
        ProgramRun.waitFor(auth, auth.getString(R.string.signup_login_phone_login_via_email))
        ProgramRun.click(auth, auth.getString(R.string.signup_login_phone_login_via_email))
        ProgramRun.idleUntil(1) { false }
        AccountScreens.type(auth, 0, "anna@example.com", "LoginScreen")
        AccountScreens.type(auth, 1, "anna-secret-1", "LoginScreen")
        AccountScreens.tapTagged(auth, "loginEmailButton")
        val codeScreen = ProgramRun.open<Activity>(ProgramRun.started(auth) { it.component?.className == SmsCodeVerificationActivity::class.java.name }!!)
        assertFalse(graph.authorizationApi.isLoggedIn())
        val code = ReplacementServer.data.records(AuthRoutes.CODES).single { it.text("purpose") == "mfa" }.text("code")!!
        val field = codeScreen.findViewById<InputView>(by.zalrezo.code.R.id.smsCodeInputField).editText
        field.setText(if (code == "1111") "2222" else "1111")
        tap(codeScreen, by.zalrezo.code.R.id.verifyCode)
        ProgramRun.waitFor(codeScreen, "Wrong code")
        field.setText(code)
        tap(codeScreen, by.zalrezo.code.R.id.verifyCode)
        assertTrue(ProgramRun.idleUntil { graph.authorizationApi.isLoggedIn() && graph.accountInfo().id == 1001L })
    }
}

/** Two-factor switched off on the same security screen, through the sheet that asks to confirm: the server keeps it. */
@RunWith(RobolectricTestRunner::class)
class MfaTurnOffJobTest {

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
    fun turnedOffTheServerKeepsIt() {
        val security = openSecurity(mfaOn = true)
        ProgramRun.waitFor(security, security.getString(R.string.security_header_mfa_turned_on))
        ProgramRun.click(security, security.getString(R.string.security_header_mfa_title))
        // the sheet that asks to confirm stands in a window of its own
        val turnOff = security.getString(R.string.security_header_mfa_turn_off_positive_action)
        ProgramRun.waitFor(security, turnOff)
        ProgramRun.click(security, turnOff)
        assertTrue(ProgramRun.idleUntil { account.get("mfa_enabled")?.asBoolean == false })
        ProgramRun.waitFor(security, security.getString(R.string.security_header_mfa_turned_off))
    }
}
