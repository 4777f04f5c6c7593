package by.zalrezo.vas.ui.wallet

import android.app.Activity
import java.time.LocalDate
import by.zalrezo.app.ProgramRun.click
import by.zalrezo.app.ProgramRun.texts
import by.zalrezo.app.ProgramRun.type
import by.zalrezo.app.ProgramRun.waitFor
import by.zalrezo.app.ProgramRun
import by.zalrezo.feature.vas.limits.LimitsFeatureApiImpl
import by.zalrezo.vas.ui.VasScreens
import by.zalrezo.vas.ui.VasScreens.signedIn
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
        val wallet = signedIn<Activity> { ProgramRun.app.mediator.vasNavigator.wallet(it) }
        waitFor(wallet, "4 kufs")
        assertTrue(texts(wallet).containsAll(listOf("10 kufs", "10 BYN", "50 kufs", "50 BYN", "+5 kufs back")))

        click(wallet, "50 kufs")
        waitFor(wallet, "Банковская карта")
        click(wallet, "Банковская карта")
        waitFor(wallet, "Pay with a new card")
        click(wallet, "Pay with a new card")
        waitFor(wallet, "Something went wrong")
        val payment = VasScreens.payments().last()
        assertEquals(listOf(null, "wallet_50", "50", PaymentsRoutes.UNPAID),
            listOf("ad_id", "product_id", "price", "status").map { payment.text(it) })
    }

    // Auto bump (the menu's entry), paid from the wallet: off at first; turned on, the server keeps it on.
    @Test
    fun turnOnTheAutoBump() {
        val autoBump = signedIn<Activity> { ProgramRun.app.mediator.vasNavigator.createIntent(it) }
        waitFor(autoBump, "Auto bump is off")
        waitFor(autoBump, "Kufs in your wallet 4 kufs")
        click(autoBump, "Turn on")
        waitFor(autoBump, "Auto bump is on")
        val kept = synchronized(ReplacementServer.data) { ReplacementServer.data.find(PaymentsRoutes.AUTO_BUMP, "1001", "account_id") }
        assertEquals("active", kept?.text("status"))
    }

    // The auto bump's history page: its History button (the page's tab has the same text) lists the paid auto bumps
    // of the last two months from the server, each with its advert, cost and the wallet's balance after it; asked
    // for another advert, the server finds none and the page says so.
    @Test
    fun autoBumpHistory() {
        // the shipped auto bump of advert 7001, moved to four days ago so that it stays within the page's two months
        val day = LocalDate.now().minusDays(4)
        synchronized(ReplacementServer.data) {
            ReplacementServer.data.find(PaymentsRoutes.PAYMENTS, "2", "order_id")!!.addProperty("created", "${day}T09:00:00+03:00")
        }
        val autoBump = signedIn<Activity> { ProgramRun.app.mediator.vasNavigator.createIntent(it) }
        waitFor(autoBump, "Auto bump is off")
        click(autoBump, "History")
        waitFor(autoBump, LocalDate.now().toString()) // the page's dates: the last two months
        click(autoBump, "History", 1)
        waitFor(autoBump, "Шкаф-купе, 2 двери")
        assertTrue(texts(autoBump).containsAll(listOf(day.toString(), "7001", "Cost", "1", "Balance", "4")))

        type(autoBump, "", "7002")
        click(autoBump, "History", 1)
        waitFor(autoBump, "No auto bumps yet")
    }

    // The limit packages (the user packages screen): the shop's active package with its paid date and the ended one
    // with its end date, each tab from the server.
    @Test
    fun limitPackagesWithTheirDates() {
        val packages = signedIn<Activity>("shop@example.com", "shop-secret-2") { LimitsFeatureApiImpl().userPackages(it) }
        waitFor(packages, "Paid on 01.12.2026")
        waitFor(packages, "Expired on 01.11.2026")
        assertTrue(texts(packages).containsAll(listOf("Smartphones", "Accessories")))
    }
}
