package by.zalrezo.code.ui

import android.Manifest
import app.di2.AppComponent
import by.zalrezo.app.ProgramRun
import by.zalrezo.auth.AccountScreens
import by.zalrezo.auth.ui.auth.AuthActivity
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
 * Signing in with an SMS code: the sign-in screen's phone form asks the server for a code for the account of that
 * phone, the code screen checks what the user types against the code the server issued (a wrong one shows its
 * error) and the right one signs the app in with that account.
 */
@RunWith(RobolectricTestRunner::class)
class SmsSignInJobTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() {
        ReplacementServer.stop()
    }

    private fun settle(until: () -> Boolean) = ProgramRun.idleUntil(15) {
        AccountScreens.idle(1)
        until()
    }

    @Test
    fun theCodeTheServerSentSignsTheAppIn() {
        val main = ProgramRun.startToTheMainScreen()
        shadowOf(ProgramRun.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val graph = AppComponent.get(ProgramRun.app)
        val auth = ProgramRun.open<AuthActivity>(graph.dependencies.activationNavigator.createLoginIntent(main))
        AccountScreens.idle()
        AccountScreens.type(auth, 0, "291112233", "LoginScreen") // the field holds the digits after +375
        assertTrue(settle { AccountScreens.enabled(AccountScreens.tagged(auth, "loginSmsButton")) })
        AccountScreens.tapTagged(auth, "loginSmsButton")
        var next: android.content.Intent? = null
        assertTrue(settle { shadowOf(auth).nextStartedActivity?.also { next = it } != null })
        assertEquals(SmsVerificationActivity::class.java.name, next!!.component?.className)
        val code = ReplacementServer.data.records(AuthRoutes.CODES).single { it.text("purpose") == "signin" }
        assertEquals("1001", code.text("account_id"))

        AccountScreens.frameByClock()
        val screen = ProgramRun.open<SmsVerificationActivity>(next!!)
        AccountScreens.idle()
        AccountScreens.type(screen, 0, if (code.text("code") == "1111") "2222" else "1111")
        assertTrue(settle { "Wrong code" in AccountScreens.texts(screen) })
        assertEquals(false, graph.authorizationApi.isLoggedIn())
        AccountScreens.type(screen, 0, code.text("code")!!)
        assertTrue(settle { graph.accountInfo().id == 1001L })
        assertTrue(graph.authorizationApi.isLoggedIn())
    }
}
