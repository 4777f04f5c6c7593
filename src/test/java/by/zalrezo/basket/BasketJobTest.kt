package by.zalrezo.basket

import android.view.View
import by.zalrezo.adview.card
import by.zalrezo.adview.ui.AdViewActivity
import by.zalrezo.app.ProgramRun
import by.zalrezo.market.listing.ui.MarketListingContentFragment
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.widget.button.AddToBasketButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.util.ReflectionHelpers
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.BasketRoutes
import server.ReplacementServer
import server.text

/**
 * The basket from the ad view: a shop's market good (the charger, 7009) opened from the main screen's market tab shows
 * the buy button, a tap puts it in the account's basket on the server, the button counts it, the basket opens as the
 * site's cart page of that basket, and the minus takes the items out again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class BasketJobTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() {
        ProgramRun.end()
        ReplacementServer.stop()
    }

    @Test
    fun anAdvertIsAddedToTheBasketCountedAndRemoved() {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        ProgramRun.pauseFrames()
        // the main screen's market tab lists the shop's goods
        main.findViewById<View>(by.zalrezo.main.R.id.menu_market).performClick()
        val market = { main.supportFragmentManager.fragments.filterIsInstance<MarketListingContentFragment>().firstOrNull()?.view }
        assertTrue(ProgramRun.idleUntil { market()?.let { card(it, CHARGER) } != null })
        card(market()!!, CHARGER)!!.findViewById<View>(by.zalrezo.adverts.R.id.images).performClick()
        val view = ProgramRun.open<AdViewActivity>(ProgramRun.started(main) { it.component?.className == AdViewActivity::class.java.name }!!)
        ProgramRun.waitFor(view, CHARGER)
        val button = view.window.decorView.findViewById<AddToBasketButton>(by.zalrezo.adview.R.id.b_adview_add_to_basket)
        val add = button.findViewById<View>(R.id.add_to_basket)
        // it shows at once for a market good, and takes taps once the advert's buy data is bound to it
        assertTrue("the buy button shows", ProgramRun.idleUntil { add.isShown && ReflectionHelpers.getField<Any?>(button, "listener") != null })
        ReflectionHelpers.getField<View>(add, "button").performClick()

        ProgramRun.waitFor(view, view.getString(by.zalrezo.resources.R.string.count, 1L))
        button.findViewById<View>(R.id.plus).performClick()
        ProgramRun.waitFor(view, view.getString(by.zalrezo.resources.R.string.count, 2L))
        val cart = ReplacementServer.data.records(BasketRoutes.CARTS).single { it.text("account_id") == "1001" }
        val item = cart.getAsJsonArray("items").single().asJsonObject
        assertEquals("7009", item.text("ad_id"))
        assertEquals("2", item.text("quantity"))

        ReflectionHelpers.getField<View>(button.findViewById(R.id.go_to_basket), "button").performClick()
        val page = ProgramRun.nextStartedActivity(view)!!
        assertTrue(page.extras?.keySet()?.any { page.extras?.get(it).toString().endsWith("cart_id=${cart.text("id")}") } == true)

        button.findViewById<View>(R.id.minus).performClick()
        ProgramRun.waitFor(view, view.getString(by.zalrezo.resources.R.string.count, 1L))
        button.findViewById<View>(R.id.minus).performClick()
        val items = { ReplacementServer.data.find(BasketRoutes.CARTS, cart.text("id")!!)!!.getAsJsonArray("items").size() }
        assertTrue("the basket is empty on the server", ProgramRun.idleUntil { items() == 0 })
        assertTrue("the add button is back", ProgramRun.idleUntil { add.isShown })
    }

    private companion object {
        const val CHARGER = "Зарядное устройство USB-C 20 Вт"
    }
}
