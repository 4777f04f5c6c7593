package by.zalrezo.feature.delivery.orders.content.ui

import android.app.Activity
import android.widget.Button
import androidx.viewpager.widget.ViewPager
import by.zalrezo.app.ProgramRun
import by.zalrezo.feature.delivery.R
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import server.ReplacementServer
import server.text

/**
 * My orders as a notification's action opens it: the account's orders as buyer and as seller (the seller tab counts the orders that
 * await approval), and the seller's cancel of an order with one of the reasons the server offers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class MyOrdersJobTest {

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
    fun theOrdersAreListedAndTheSellerCancelsOne() {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        ProgramRun.pauseFrames()
        // the Profile tab's "My orders" counts the orders that await anna's approval
        main.findViewById<BottomNavigationView>(by.zalrezo.main.R.id.bottom_navigation).selectedItemId =
            by.zalrezo.main.R.id.menu_profile
        val menuItem = main.getString(by.zalrezo.resources.R.string.menu_my_orders)
        ProgramRun.waitFor(main, menuItem)
        assertTrue(ProgramRun.texts(main).toString(), ProgramRun.idleUntil {
            ProgramRun.texts(main).let { texts -> texts.getOrNull(texts.indexOf(menuItem) + 1) == "1" }
        })
        // the menu's "My orders" opens the site's orders page; this screen is a notification's action, which the
        // splash hands to the program's actions as here
        val actions = MediatorZalrezo.actions()
        val intent = actions.intent(actions.parse("""{"type": "open_my_orders", "params": {}}""")!!, main)
        val orders = ProgramRun.open<Activity>(intent!!)
        assertEquals(MyOrdersActivity::class.java, orders.javaClass)

        // anna buys the shop's phone, and sells her table, whose order awaits her approval
        ProgramRun.waitFor(orders, "Samsung Galaxy S23 128 ГБ")
        val sell = orders.getString(R.string.my_orders_tab_seller)
        ProgramRun.waitFor(orders, "$sell +1")
        orders.findViewById<ViewPager>(R.id.pager).currentItem = MyOrdersPagerAdapter.POS_SELLER
        ProgramRun.waitFor(orders, "Стол обеденный дубовый")
        val cancel = visible(orders).single { it.id == R.id.deliveryCancel }
        cancel.performClick()

        // a reason that asks for a comment keeps the confirm button off until one is typed
        ProgramRun.waitFor(orders, "Другая причина")
        assertFalse(ProgramRun.shows(orders, "Передумал покупать"))
        val confirm = orders.getString(R.string.delivery_order_cancel_confirm)
        ProgramRun.click(orders, "Другая причина")
        ProgramRun.idleUntil(1) { false }
        assertFalse(confirmButton(orders, confirm).isEnabled)
        ProgramRun.click(orders, "Товар уже продан")
        assertTrue(ProgramRun.idleUntil { confirmButton(orders, confirm).isEnabled })
        confirmButton(orders, confirm).performClick()

        ProgramRun.waitFor(orders, orders.getString(R.string.delivery_approval_canceled_by_seller))
        val order = ReplacementServer.data.find("orders", "9002", "order_id")!!
        assertEquals("APPROVAL_CANCELED_BY_SELLER", order.text("current_status.name"))
        assertEquals("out_of_stock", order.text("cancellation.reason"))
    }

    private fun visible(activity: Activity): List<android.view.View> {
        val views = mutableListOf<android.view.View>()
        fun walk(view: android.view.View) {
            if (!view.isShown) return
            views += view
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        return views
    }

    private fun confirmButton(activity: Activity, text: String) =
        visible(activity).filterIsInstance<Button>().single { it.text.toString() == text }
}
