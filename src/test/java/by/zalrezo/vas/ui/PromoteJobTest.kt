package by.zalrezo.vas.ui

import android.app.Activity
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.sharedmodels.entity.vas.VasType
import by.zalrezo.app.ProgramRun
import by.zalrezo.app.ProgramRun.click
import by.zalrezo.app.ProgramRun.texts
import by.zalrezo.app.ProgramRun.waitFor
import by.zalrezo.vas.ui.VasScreens.payments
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
@Config(qualifiers = "h1600dp") // a tall screen, so the lazy list composes every way to pay
class PromoteJobTest {

    @Before
    fun start() {
        ReplacementServer.start()
    }

    @After
    fun stop() {
        ProgramRun.end()
        ReplacementServer.stop()
    }

    // My ads → promote an advert: the bumps and their prices come from the server; paying for one with a new card
    // creates an unpaid payment (the payment SDK stand-in answers unpaid), the screen shows the not-paid result and
    // the advert is not promoted.
    @Test
    fun promoteAnAdvertByCard() {
        val vas = promoteScreen()
        waitFor(vas, "Поднять 3 раза")
        assertTrue(texts(vas).containsAll(listOf("Поднять 1 раз", "2,5 BYN", "6 BYN")))

        click(vas, "Поднять 3 раза")
        waitFor(vas, "Банковская карта")
        // the account's saved cards: the one past its expiry shows as expired
        click(vas, "Банковская карта")
        waitFor(vas, "Pay with a new card")
        assertTrue(texts(vas).containsAll(listOf("**** 4242", "**** 5454", "The card has expired")))

        click(vas, "Pay with a new card")
        waitFor(vas, "Something went wrong")
        val payment = payments().last()
        assertEquals(listOf("7001", "bump_3", "6", PaymentsRoutes.UNPAID),
            listOf("ad_id", "product_id", "price", "status").map { payment.text(it) })
        assertEquals(3, payments().size)
    }

    // Paying from the wallet: the kufs screen shows the price and the balance from the server; the server keeps the
    // payment unpaid (it takes no charge itself), so the screen shows the not-paid result.
    @Test
    fun promoteByWalletStaysUnpaid() {
        val vas = payWith("Поднять 1 раз", "Кошелёк")
        waitFor(vas, "In the wallet")
        assertTrue(texts(vas).containsAll(listOf("3 kufs", "4 kufs")))
        click(vas, "Kufs are taken from your wallet")
        waitFor(vas, "Something went wrong")
        assertEquals(listOf("7001", "bump_1", "wallet", PaymentsRoutes.UNPAID),
            listOf("ad_id", "product_id", "type", "status").map { payments().last().text(it) })
    }

    // Paying by ERIP: the server makes the unpaid bill and the screen shows its number to pay it under at a bank.
    @Test
    fun promoteByEripShowsTheBillNumber() {
        val vas = payWith("Поднять 1 раз", "ЕРИП")
        waitFor(vas, "Order number")
        val payment = payments().last()
        assertEquals(listOf("erip", "2.5", PaymentsRoutes.UNPAID), listOf("type", "price", "status").map { payment.text(it) })
        assertTrue(texts(vas).containsAll(listOf(payment.text("order_id"), "2,5 BYN")))
    }

    // Paying by SMS: after the operator is chosen the server makes the unpaid payment and the screen shows the SMS to
    // send (the service word and the order id) and the number to send it to.
    @Test
    fun promoteBySmsShowsTheSmsToSend() {
        val vas = payWith("Поднять 1 раз", "SMS")
        waitFor(vas, "Prepayment")
        click(vas, "Prepayment")
        waitFor(vas, PaymentsRoutes.SMS_NUMBER)
        val payment = payments().last()
        assertEquals(listOf("sms", "bump_1", PaymentsRoutes.UNPAID), listOf("type", "product_id", "status").map { payment.text(it) })
        assertTrue(texts(vas).containsAll(listOf("ZR", payment.text("order_id"))))
    }

    // The wallet holds 4 kufs, less than the 6 the three bumps cost: the kufs screen offers a refill and another way
    // to pay instead of paying, and no payment is made.
    @Test
    fun walletShortOfThePriceOffersARefill() {
        val vas = payWith("Поднять 3 раза", "Кошелёк")
        waitFor(vas, "Add to wallet")
        assertTrue(texts(vas).containsAll(listOf("6 kufs", "4 kufs", "Choose another payment method")))
        assertTrue(texts(vas).none { it == "Kufs are taken from your wallet" })
        assertEquals(2, payments().size)
    }

    /** Anna's promotion of her advert 7001 (a bump), as My ads opens it. */
    private fun promoteScreen(): Activity =
        signedIn { ProgramRun.app.mediator.vasNavigator.intent(it, VasType.BUMP, 7001L, comesFrom = ComesFrom.MyAds()) }

    /** My ads → promote advert 7001: chooses the product [product], then the way to pay [way]. */
    private fun payWith(product: String, way: String): Activity {
        val vas = promoteScreen()
        waitFor(vas, product)
        click(vas, product)
        waitFor(vas, way)
        click(vas, way)
        return vas
    }
}
