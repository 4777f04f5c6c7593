package by.zalrezo.card.ui

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import by.zalrezo.app.ProgramRun
import by.zalrezo.app.ProgramRun.click
import by.zalrezo.app.ProgramRun.idleUntil
import by.zalrezo.app.ProgramRun.nodes
import by.zalrezo.app.ProgramRun.texts
import by.zalrezo.app.ProgramRun.type
import by.zalrezo.app.ProgramRun.waitFor
import by.zalrezo.card.webview.MsiWebViewActivity
import by.zalrezo.vas.ui.VasScreens.signedIn
import by.zalrezo.sharedmodels.entity.ActionData
import deeplink2.DeepLinkAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.PaymentsRoutes
import server.ReplacementServer
import server.text

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp") // a tall screen, so the form composes every field
class CardIssueJobTest {

    @Before
    fun start() {
        ReplacementServer.start()
    }

    @After
    fun stop() {
        ProgramRun.end()
        ReplacementServer.stop()
    }

    // The Zalrezo card (the "zalrezo_card" screen action): the server knows no card of the account, so the card
    // issue's form opens; continuing with the names empty shows their messages. Filled in, the issue goes on to the
    // bank's identification (MSI): its page opens, and as nobody is identified there (the bank can't be had), the
    // flow stays "active", the page waits and the card is not ordered.
    @Test
    fun cardIssueStopsAtTheBanksIdentification() {
        val card = signedIn<Activity> { DeepLinkAction(ActionData("open_screen", mapOf("screen" to "zalrezo_card"))).createIntent(it) }
        waitFor(card, "Enter your details as in your passport")
        click(card, "Continue")
        waitFor(card, "Enter your last name")
        assertTrue(texts(card).contains("Enter your first name"))

        type(card, null, "Иванова") // the last name, the form's first field
        waitFor(card, "Иванова")
        type(card, "", "Анна")
        waitFor(card, "Анна") // the phone number is the account's
        click(card, "Continue")
        waitFor(card, "Confirm your identity")
        click(card, "Continue")
        val msi = ProgramRun.nextStartedActivity(card)
        assertEquals(MsiWebViewActivity::class.java.name, msi?.component?.className)
        val flow = synchronized(ReplacementServer.data) { ReplacementServer.data.records(PaymentsRoutes.CARD_FLOWS).single { it.has("user_info") } }
        assertEquals(listOf("1001", "active", "Анна"), listOf("account_id", "status", "user_info.first_name").map { flow.text(it) })
        assertEquals("${ReplacementServer.baseUrl()}msi/${flow.text("card_flow_id")}", msi!!.getStringExtra("URL"))
        val page = ProgramRun.open<MsiWebViewActivity>(msi)
        ProgramRun.idleUntil(2) { page.isFinishing }
        assertFalse("the identification page waits for the bank", page.isFinishing)
    }

    // While the filled-in details are on their way to the server, the form's Continue takes no second tap (the
    // server's answer is held back meanwhile); once it answers, the issue goes on to the bank's identification.
    @Test
    fun continueTakesNoSecondTapWhileTheDetailsAreSent() {
        val card = signedIn<Activity> { DeepLinkAction(ActionData("open_screen", mapOf("screen" to "zalrezo_card"))).createIntent(it) }
        waitFor(card, "Enter your details as in your passport")
        type(card, null, "Иванова")
        waitFor(card, "Иванова")
        type(card, "", "Анна")
        waitFor(card, "Анна")
        var button = nodes(card).single { node -> node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { it.text == "Continue" } }
        while (SemanticsActions.OnClick !in button.config) button = button.parent!!
        val disabled = { nodes(card).any { it.id == button.id && SemanticsProperties.Disabled in it.config } }
        assertFalse(disabled())
        ProgramRun.pauseFrames() // the button's spinner asks for a frame after every frame
        synchronized(ReplacementServer.data) {
            click(card, "Continue")
            assertTrue("Continue takes taps while the details are sent", idleUntil(2) { disabled() })
        }
        waitFor(card, "Confirm your identity")
    }

    // Going back from the card issue's form asks whether to leave it, and says nothing of a card issued.
    @Test
    fun goingBackAsksWhetherToLeaveTheIssue() {
        val card = signedIn<Activity> { DeepLinkAction(ActionData("open_screen", mapOf("screen" to "zalrezo_card"))).createIntent(it) }
        waitFor(card, "Enter your details as in your passport")
        (card as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        waitFor(card, "Leave the card issue?")
        assertTrue(texts(card).contains("Stay"))
        assertFalse(texts(card).toString(), texts(card).any { it.contains("has been issued") })
    }
}
