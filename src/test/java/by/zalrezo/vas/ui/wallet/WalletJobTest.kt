package by.zalrezo.vas.ui.wallet

import by.zalrezo.vas.ui.VasScreens.payments
import by.zalrezo.vas.ui.VasScreens.signedInScreen
import by.zalrezo.app.ProgramRun.click
import by.zalrezo.app.ProgramRun.texts
import by.zalrezo.app.ProgramRun.waitFor
import by.zalrezo.app.ProgramRun
import org.junit.After
import org.junit.Assert.assertEquals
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
@Config(qualifiers = "h1600dp") // a tall screen, so the lazy list composes the packs
class WalletJobTest {

    @Before
    fun start() {
        ReplacementServer.start()
    }

    @After
    fun stop() {
        ProgramRun.end()
        ReplacementServer.stop()
    }

    // The wallet: the balance and the refill packs come from the server; a refill by card stays unpaid.
    @Test
    fun refillTheWallet() {
        val wallet = signedInScreen { mediator.vasNavigator.wallet(it) }
        waitFor(wallet, "4 kufs")
        assertTrue(texts(wallet).containsAll(listOf("10 kufs", "10 BYN", "50 kufs", "50 BYN", "+5 kufs back")))

        click(wallet, "50 kufs")
        waitFor(wallet, "Банковская карта")
        click(wallet, "Банковская карта")
        waitFor(wallet, "Pay with a new card")
        click(wallet, "Pay with a new card")
        waitFor(wallet, "Something went wrong")
        val payment = payments().last()
        assertEquals(listOf(null, "wallet_50", "50", PaymentsRoutes.UNPAID),
            listOf("ad_id", "product_id", "price", "status").map { payment.text(it) })
    }

    // Auto bump (the menu's entry), paid from the wallet: off at first; turned on, the server keeps it on.
    @Test
    fun turnOnTheAutoBump() {
        val autoBump = signedInScreen { mediator.vasNavigator.createIntent(it) }
        waitFor(autoBump, "Auto bump is off")
        waitFor(autoBump, "Kufs in your wallet 4 kufs")
        click(autoBump, "Turn on")
        waitFor(autoBump, "Auto bump is on")
        val kept = synchronized(ReplacementServer.data) { ReplacementServer.data.find(PaymentsRoutes.AUTO_BUMP, "1001", "account_id") }
        assertEquals("active", kept?.text("status"))
    }
}
