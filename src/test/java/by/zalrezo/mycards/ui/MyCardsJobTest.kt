package by.zalrezo.mycards.ui

import android.app.Activity
import by.zalrezo.app.ProgramRun.texts
import by.zalrezo.app.ProgramRun.waitFor
import by.zalrezo.app.ProgramRun
import by.zalrezo.vas.ui.VasScreens.signedIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp") // a tall screen, so the lazy list composes every card
class MyCardsJobTest {

    @Before
    fun start() {
        ReplacementServer.start()
    }

    @After
    fun stop() {
        ProgramRun.end()
        ReplacementServer.stop()
    }

    // My cards lists the account's saved cards; the one past its expiry shows as expired.
    @Test
    fun myCardsShowTheExpiredOne() {
        val cards = signedIn<Activity> { ProgramRun.app.mediator.cards.createIntent(it) }
        waitFor(cards, "Mastercard")
        assertTrue(texts(cards).containsAll(listOf("Visa", "Valid until 09/29", "Expired 03/24")))
    }
}
