package by.zalrezo.vas.ui

import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.sharedmodels.entity.vas.VasType
import by.zalrezo.vas.ui.VasScreens.payments
import by.zalrezo.vas.ui.VasScreens.signedInScreen
import by.zalrezo.vas.ui.VasScreens.tap
import by.zalrezo.vas.ui.VasScreens.texts
import by.zalrezo.vas.ui.VasScreens.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.PaymentsRoutes
import server.ReplacementServer
import server.text

@RunWith(RobolectricTestRunner::class)
class PromoteJobTest {

    @Before
    fun start() {
        ReplacementServer.start()
    }

    @After
    fun stop() {
        VasScreens.signOut()
        ReplacementServer.stop()
    }

    // My ads → promote an advert: the bumps and their prices come from the server; paying for one with a new card
    // creates an unpaid payment (the payment SDK stand-in answers unpaid), the screen shows the not-paid result and
    // the advert is not promoted.
    @Test
    fun promoteAnAdvertByCard() {
        val vas = signedInScreen { mediator.vasNavigator.intent(it, VasType.BUMP, 7001L, comesFrom = ComesFrom.MyAds()) }
        waitFor(vas, "Поднять 3 раза")
        assertTrue(texts(vas).containsAll(listOf("Поднять 1 раз", "2,5 BYN", "6 BYN")))

        tap(vas, "Поднять 3 раза")
        waitFor(vas, "Банковская карта")
        // the account's saved cards: the one past its expiry shows as expired
        tap(vas, "Банковская карта")
        waitFor(vas, "Pay with a new card")
        assertTrue(texts(vas).containsAll(listOf("**** 4242", "**** 5454", "The card has expired")))

        tap(vas, "Pay with a new card")
        waitFor(vas, "Something went wrong")
        val payment = payments().last()
        assertEquals(listOf("7001", "bump_3", "6", PaymentsRoutes.UNPAID),
            listOf("ad_id", "product_id", "price", "status").map { payment.text(it) })
        assertEquals(2, payments().size)
    }
}
