package by.zalrezo.auth.ui.activation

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
 * Registering on the sign-up tab that the menu's sign-in item opens: an e-mail already taken shows its error under the
 * field; a new one makes the server create the account and issue its activation code, and the activation screen
 * that opens then activates the account with that code (a wrong one shows its error) and signs the app in.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationJobTest {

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
    fun registeringCreatesTheAccountAndItsCodeActivatesIt() {
        val main = ProgramRun.startToTheMainScreen()
        val graph = AppComponent.get(ProgramRun.app)
        val auth = ProgramRun.open<AuthActivity>(graph.dependencies.activationNavigator.createIntent(main))
        AccountScreens.idle()
        AccountScreens.type(auth, 0, "anna@example.com", "RegistrationScreen")
        AccountScreens.type(auth, 1, "Secret2024", "RegistrationScreen")
        AccountScreens.type(auth, 2, "Secret2024", "RegistrationScreen")
        AccountScreens.tapTagged(auth, "registrationRulesCheckbox")
        assertTrue(settle { AccountScreens.enabled(AccountScreens.tagged(auth, "registrationButton")) })
        AccountScreens.tapTagged(auth, "registrationButton")
        assertTrue(settle { "This e-mail is already registered" in AccountScreens.texts(auth) })

        AccountScreens.type(auth, 0, "nina@example.com", "RegistrationScreen")
        AccountScreens.tapTagged(auth, "registrationButton")
        var next: android.content.Intent? = null
        assertTrue(settle { shadowOf(auth).nextStartedActivity?.also { next = it } != null })
        assertEquals(ActivationAccountActivity::class.java.name, next!!.component?.className)
        val data = ReplacementServer.data
        val account = data.accountByLogin("nina@example.com")!!
        assertEquals(false, account.get("activated").asBoolean)
        val code = data.records(AuthRoutes.CODES).single { it.text("account_id") == data.accountId(account) }.text("code")!!

        AccountScreens.frameByClock()
        val activation = ProgramRun.open<ActivationAccountActivity>(next!!)
        AccountScreens.idle()
        AccountScreens.type(activation, 0, if (code == "111111") "222222" else "111111")
        assertTrue(settle { "Wrong code" in AccountScreens.texts(activation) })
        AccountScreens.type(activation, 0, code)
        assertTrue(settle { graph.authorizationApi.isLoggedIn() })
        assertEquals(true, account.get("activated").asBoolean)
        assertTrue("the app loads the new account", settle { graph.accountInfo().id == data.accountId(account).toLong() })
        assertEquals("Secret2024", data.passwordOf(data.accountByLogin("nina@example.com")!!))
    }
}
