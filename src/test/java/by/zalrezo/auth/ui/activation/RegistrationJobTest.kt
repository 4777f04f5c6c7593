package by.zalrezo.auth.ui.activation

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
 * Registering on the sign-up tab of the screen that the Profile tab's "Log in or sign up" opens: an e-mail already taken shows its error under the
 * field; a new one makes the server create the account and issue its activation code, and the activation screen
 * that opens then activates the account with that code (a wrong one shows its error) and signs the app in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class RegistrationJobTest {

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
    fun registeringCreatesTheAccountAndItsCodeActivatesIt() {
        val main = ProgramRun.startToTheMainScreen()
        val graph = AppComponent.get(ProgramRun.app)
        val auth = AccountScreens.signInScreenFromTheProfileTab(main)
        AccountScreens.tapTagged(auth, AuthScreenType.Registration.testTag) // it opens on Log in: the user goes to Registration
        ProgramRun.idleUntil(1) { false }
        AccountScreens.type(auth, 0, "anna@example.com", "RegistrationScreen")
        AccountScreens.type(auth, 1, "Secret2024", "RegistrationScreen")
        AccountScreens.type(auth, 2, "Secret2024", "RegistrationScreen")
        AccountScreens.tapTagged(auth, "registrationRulesCheckbox")
        assertTrue(ProgramRun.idleUntil { AccountScreens.enabled(AccountScreens.tagged(auth, "registrationButton")) })
        AccountScreens.tapTagged(auth, "registrationButton")
        ProgramRun.waitFor(auth, "This e-mail is already registered")

        AccountScreens.type(auth, 0, "nina@example.com", "RegistrationScreen")
        AccountScreens.tapTagged(auth, "registrationButton")
        val next = ProgramRun.started(auth) { it.component?.className == ActivationAccountActivity::class.java.name }!!
        val data = ReplacementServer.data
        val account = data.accountByLogin("nina@example.com")!!
        assertEquals(false, account.get("activated").asBoolean)
        val code = data.records(AuthRoutes.CODES).single { it.text("account_id") == data.accountId(account) }.text("code")!!

        val activation = ProgramRun.open<ActivationAccountActivity>(next)
        ProgramRun.idleUntil(1) { false }
        AccountScreens.type(activation, 0, if (code == "111111") "222222" else "111111")
        ProgramRun.waitFor(activation, "Wrong code")
        AccountScreens.type(activation, 0, code)
        assertTrue(ProgramRun.idleUntil { graph.authorizationApi.isLoggedIn() })
        assertEquals(true, account.get("activated").asBoolean)
        assertTrue("the app loads the new account", ProgramRun.idleUntil { graph.accountInfo().id == data.accountId(account).toLong() })
        assertEquals("Secret2024", data.passwordOf(data.accountByLogin("nina@example.com")!!))
    }
}
