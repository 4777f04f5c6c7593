package by.zalrezo.vas.ui.wallet

import by.zalrezo.vas.ui.VasScreens.payments
import by.zalrezo.vas.ui.VasScreens.signedInScreen
import by.zalrezo.vas.ui.VasScreens.tap
import by.zalrezo.vas.ui.VasScreens.texts
import by.zalrezo.vas.ui.VasScreens.waitFor
import by.zalrezo.vas.ui.VasScreens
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
        VasScreens.signOut()
        ReplacementServer.stop()
    }

    // The wallet: the balance and the refill packs come from the server; a refill by card stays unpaid.
    @Test
    fun refillTheWallet() {
        val wallet = signedInScreen { mediator.vasNavigator.wallet(it) }
        waitFor(wallet, "4 kufs")
        assertTrue(texts(wallet).containsAll(listOf("10 kufs", "10 BYN", "50 kufs", "50 BYN", "+5 kufs back")))

        tap(wallet, "50 kufs")
        waitFor(wallet, "Банковская карта")
        tap(wallet, "Банковская карта")
        waitFor(wallet, "Pay with a new card")
        tap(wallet, "Pay with a new card")
        waitFor(wallet, "Something went wrong")
        val payment = payments().last()
        assertEquals(listOf(null, "wallet_50", "50", PaymentsRoutes.UNPAID),
            listOf("ad_id", "product_id", "price", "status").map { payment.text(it) })
    }
}
