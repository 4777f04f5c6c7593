package by.zalrezo.lanvomex.ui

import android.app.Activity
import by.zalrezo.app.ProgramRun
import by.zalrezo.lanvomex.R
import by.zalrezo.lanvomex.ui.widget.LanvoMexToggle
import by.zalrezo.resources.R as ResR
import se.alvotia.belarus.mediator.MediatorZalrezo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.DeliveryRoutes
import server.ReplacementServer
import server.text

/**
 * The safe deal setting as the program offers it (a notification's "open_screen" action with the screen "safe_deal",
 * which the splash hands to the program's actions): the screen loads the account's state from the server, the switch
 * turns it on there, and the screen shows it on; a switch the server refuses leaves the state as it was and says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class SafeDealJobTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() {
        ProgramRun.end()
        ReplacementServer.stop()
    }

    /** From the program's start, signed in as Anna: the action opens the safe deal screen, which shows it off. */
    private fun openSafeDeal(): Activity {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        val actions = MediatorZalrezo.actions()
        val intent = actions.intent(actions.parse("""{"type": "open_screen", "params": {"screen": "safe_deal"}}""")!!, main)
        val screen = ProgramRun.open<Activity>(intent!!)
        assertEquals(LanvoMexActivity::class.java, screen.javaClass)
        ProgramRun.waitFor(screen, screen.getString(ResR.string.lanvomex_off))
        return screen
    }

    @Test
    fun theSellerTurnsTheSafeDealOn() {
        val screen = openSafeDeal()
        assertFalse(ProgramRun.shows(screen, screen.getString(ResR.string.lanvomex_on)))

        screen.findViewById<LanvoMexToggle>(R.id.lanvoMexToggle).performClick()
        ProgramRun.waitFor(screen, screen.getString(ResR.string.lanvomex_on))
        ProgramRun.waitFor(screen, screen.getString(ResR.string.lanvomex_include_on_description))
        val record = ReplacementServer.data.records(DeliveryRoutes.SAFE_DEALS).single { it.text("account_id") == "1001" }
        assertEquals("true", record.text("activated"))
    }

    @Test
    fun aRefusedSwitchKeepsTheStateAndSaysSo() {
        val screen = openSafeDeal()
        // the session ended on the server (signed out elsewhere): the server refuses the switch
        ReplacementServer.data.endTokensOf("1001")

        screen.findViewById<LanvoMexToggle>(R.id.lanvoMexToggle).performClick()
        ProgramRun.waitFor(screen, screen.getString(ResR.string.lanvomex_on_error))
        assertTrue(ProgramRun.shows(screen, screen.getString(ResR.string.lanvomex_off)))
        assertTrue(ReplacementServer.data.records(DeliveryRoutes.SAFE_DEALS).none { it.text("account_id") == "1001" })
    }
}
