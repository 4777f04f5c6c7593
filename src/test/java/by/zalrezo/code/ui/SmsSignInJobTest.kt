package by.zalrezo.code.ui

import android.Manifest
import app.di2.AppComponent
import by.zalrezo.app.ProgramRun
import by.zalrezo.auth.AccountScreens
import by.zalrezo.auth.ui.auth.model.AuthScreenType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AuthRoutes
import server.ReplacementServer
import server.text

/**
 * Signing in with an SMS code: the phone form of the sign-in screen the Profile tab opens asks the server for a code
 * for the account of that phone, the code screen checks what the user types against the code the server issued (a
 * wrong one shows its error) and the right one signs the app in with that account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class SmsSignInJobTest {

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
    fun theCodeTheServerSentSignsTheAppIn() {
        val main = ProgramRun.startToTheMainScreen()
        shadowOf(ProgramRun.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val graph = AppComponent.get(ProgramRun.app)
        val auth = AccountScreens.signInScreenFromTheProfileTab(main)
        AccountScreens.tapTagged(auth, AuthScreenType.Login.testTag) // the sign-in tab, whose form starts with the phone
        ProgramRun.idleUntil(1) { false }
        AccountScreens.type(auth, 0, "291112233", "LoginScreen") // the field holds the digits after +375
        assertTrue(ProgramRun.idleUntil { AccountScreens.enabled(AccountScreens.tagged(auth, "loginSmsButton")) })
        AccountScreens.tapTagged(auth, "loginSmsButton")
        val next = ProgramRun.started(auth) { it.component?.className == SmsVerificationActivity::class.java.name }!!
        val code = ReplacementServer.data.records(AuthRoutes.CODES).single { it.text("purpose") == "signin" }
        assertEquals("1001", code.text("account_id"))

        val screen = ProgramRun.open<SmsVerificationActivity>(next)
        ProgramRun.idleUntil(1) { false }
        AccountScreens.type(screen, 0, if (code.text("code") == "1111") "2222" else "1111")
        ProgramRun.waitFor(screen, "Wrong code")
        assertEquals(false, graph.authorizationApi.isLoggedIn())
        AccountScreens.type(screen, 0, code.text("code")!!)
        assertTrue(ProgramRun.idleUntil { graph.accountInfo().id == 1001L })
        assertTrue(graph.authorizationApi.isLoggedIn())
    }
}
