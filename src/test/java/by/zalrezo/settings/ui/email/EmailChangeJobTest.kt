package by.zalrezo.settings.ui.email

import android.app.Activity
import by.zalrezo.app.ProgramRun
import by.zalrezo.resources.R
import by.zalrezo.settings.ui.email.change.EmailChangeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.ReplacementServer
import server.text

/** The e-mail change of the profile data, as the signed-in Anna (1001) asks for a new e-mail and verifies it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class EmailChangeJobTest {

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
     * The profile data's e-mail row opens the change; an e-mail another account has is refused with the server's
     * message; a free one waits for its verification, and the link the server would send makes it the account's.
     */
    @Test
    fun aNewEmailIsVerifiedAndKeptByTheServer() {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        ProgramRun.pauseFrames()
        val settings = ProgramRun.open<Activity>(ProgramRun.app.mediator.personalDataNavigator.personalDataSettings(main, null, false))
        ProgramRun.waitFor(settings, "anna@example.com")
        ProgramRun.click(settings, "anna@example.com")
        val change = ProgramRun.open<Activity>(ProgramRun.started(settings) { it.component?.className == EmailChangeActivity::class.java.name }!!)
        ProgramRun.waitFor(change, change.getString(R.string.verification_email_change_title))

        ProgramRun.type(change, null, "shop@example.com")
        ProgramRun.idleUntil(1) { false }
        ProgramRun.click(change, change.getString(R.string.verification_email_change_button))
        ProgramRun.waitFor(change, change.getString(R.string.email_change_error_email_taken))

        ProgramRun.type(change, null, "anna.p@example.com")
        ProgramRun.idleUntil(1) { false }
        ProgramRun.click(change, change.getString(R.string.verification_email_change_button))
        ProgramRun.waitFor(change, change.getString(R.string.verification_email_verify_title) + " anna.p@example.com")

        // the link of the e-mail the server would send carries the token of the change it keeps
        val token = synchronized(ReplacementServer.data) { ReplacementServer.data.records("email_changes").single().text("token")!! }
        val link = ProgramRun.app.mediator.personalDataNavigator.createTokenIntent(main, token)
        val verifying = Robolectric.buildActivity(Class.forName(link.component!!.className) as Class<Activity>, link).setup()
        ShadowLooper.idleMainLooper()
        val confirmed = verifying.get().getString(R.string.verification_email_change_confirmed_title)
        ProgramRun.waitFor(verifying.get(), confirmed)
        assertEquals("anna.p@example.com", ReplacementServer.data.account("1001")!!.text("account.email"))
        // turned sideways, the screen keeps the confirmation: the used link is not verified again
        RuntimeEnvironment.setQualifiers("+land")
        val turned = verifying.configurationChange().visible().get()
        ProgramRun.idleUntil(2) { false }
        assertTrue(ProgramRun.texts(turned).toString(), ProgramRun.shows(turned, confirmed))
    }
}
