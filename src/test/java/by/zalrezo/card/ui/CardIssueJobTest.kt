package by.zalrezo.card.ui

import by.zalrezo.app.ProgramRun
import by.zalrezo.app.ProgramRun.click
import by.zalrezo.app.ProgramRun.texts
import by.zalrezo.app.ProgramRun.waitFor
import by.zalrezo.sharedmodels.entity.ActionData
import by.zalrezo.vas.ui.VasScreens.signedInScreen
import deeplink2.DeepLinkAction
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.ReplacementServer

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
    // issue's form opens; continuing with the names empty shows their messages. The issue goes on through the
    // bank's identification (MSI), which can't be had here.
    @Test
    fun cardIssueAsksForTheNames() {
        val card = signedInScreen { DeepLinkAction(ActionData("open_screen", mapOf("screen" to "zalrezo_card"))).createIntent(it) }
        waitFor(card, "Enter your details as in your passport")
        click(card, "Continue")
        waitFor(card, "Enter your last name")
        assertTrue(texts(card).contains("Enter your first name"))
    }
}
