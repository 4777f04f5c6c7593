package by.zalrezo.newdesign.myads

import android.app.Activity
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import by.zalrezo.app.ProgramRun
import by.zalrezo.deactivation.ui.DeactivationActivity
import by.zalrezo.favorites.Screens
import by.zalrezo.newdesign.myads.internal.ui.MyAdsContainerFragment
import by.zalrezo.newdesign.myads.MyAdsScreens.count
import by.zalrezo.newdesign.myads.MyAdsScreens.menuAction
import by.zalrezo.newdesign.myads.MyAdsScreens.openMyAds
import by.zalrezo.newdesign.myads.MyAdsScreens.sheet
import by.zalrezo.newdesign.myads.MyAdsScreens.tab
import by.zalrezo.newdesign.myads.ui.MyAdsActivity
import by.zalrezo.newdesign.myads.ui.data.MyAdsTab
import by.zalrezo.newdesign.myads.ui.promote.PromoteBottomSheet
import by.zalrezo.newdesign.myads.ui.totalsales.TotalSalesBottomSheet
import by.zalrezo.resources.R
import by.zalrezo.solranor.ui.adinsertion.AdvertInsertionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ReplacementServer
import server.text

/**
 * My ads as a user opens it from the menu, against the replacement server's shipped data: Anna (1001, a private
 * seller) has five active adverts, newest first "Шкаф-купе, 2 двери" (7001, 350 р.); the shop (1002, a company)
 * has four, newest first "Samsung Galaxy S23 128 ГБ" (7006).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class MyAdsJobsTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() {
        ProgramRun.end()
        ReplacementServer.stop()
    }

    /**
     * The tabs count the account's adverts by state. The card's menu deactivates an advert with the reason "sold
     * here, within a week": it moves to the deactivated tab and its price joins the total sales, whose sheet
     * opens from the counter; the deactivated advert's menu deletes it.
     */
    @Test
    fun aSellerDeactivatesAnAdvertAsSoldSeesTheTotalSalesAndDeletesIt() {
        val myAds = openMyAds("anna@example.com", "anna-secret-1")
        ProgramRun.waitFor(myAds, WARDROBE, 30)
        assertEquals("5", count(myAds, R.string.myads_tab_active))
        assertEquals("0", count(myAds, R.string.myads_tab_deactivated))

        deactivate(myAds, tab(myAds, MyAdsTab.ACTIVE), WARDROBE, "Продал на этом сайте", "В течение недели")
        val wardrobe = { ReplacementServer.data.find("adverts", "7001", "ad_id")!! }
        assertEquals("deactivated", wardrobe().text("status"))
        assertEquals("sold_on_site", wardrobe().text("deactivation_reason"))
        assertTrue(ProgramRun.idleUntil(30) { count(myAds, R.string.myads_tab_deactivated) == "1" })
        assertEquals("4", count(myAds, R.string.myads_tab_active))

        // the sold advert's price is the account's total sales; the counter opens their sheet
        ProgramRun.waitFor(myAds, "~ 350")
        ProgramRun.click(myAds, "~ 350")
        val container = myAds.supportFragmentManager.fragments.filterIsInstance<MyAdsContainerFragment>().single()
        val sales = sheet<TotalSalesBottomSheet>(container)
        ProgramRun.waitFor(myAds, myAds.getString(R.string.myads_total_sales_dialog_description_1))
        sales.dismiss()

        val deactivated = tab(myAds, MyAdsTab.DEACTIVATED)
        ProgramRun.waitFor(myAds, WARDROBE, 30)
        // the message shows for 2.75 s of the looper's clock: frames running by themselves move it on with each frame
        // a loading tab's spinner asks for while the server's answers are awaited, past those 2.75 s in one idle
        ProgramRun.pauseFrames()
        menuAction(deactivated, WARDROBE, myAds.getString(R.string.myads_action_delete))
        assertTrue("the server deletes it", ProgramRun.idleUntil { wardrobe().text("status") == "deleted" })
        ProgramRun.waitFor(myAds, myAds.getString(R.string.myads_info_text_deletion))
        assertTrue(ProgramRun.idleUntil(30) { count(myAds, R.string.myads_tab_deactivated) == "0" })
        // the counters' change leaves the pager on the tab the user chose
        val pager = container.requireView().findViewById<ViewPager2>(by.zalrezo.myads.R.id.pager)
        assertEquals(MyAdsTab.values().indexOf(MyAdsTab.DEACTIVATED), pager.currentItem)
    }

    /**
     * The shop deactivates an advert as sold elsewhere; the deactivated advert's menu activates it without a
     * bump, and it is back among the active ones.
     */
    @Test
    fun aShopActivatesItsDeactivatedAdvert() {
        val myAds = openMyAds("shop@example.com", "shop-secret-2")
        ProgramRun.waitFor(myAds, PHONE, 30)
        deactivate(myAds, tab(myAds, MyAdsTab.ACTIVE), PHONE, "Продал на этом сайте", "Больше месяца")
        val phone = { ReplacementServer.data.find("adverts", "7006", "ad_id")!! }
        assertEquals("deactivated", phone().text("status"))
        assertTrue(ProgramRun.idleUntil(30) { count(myAds, R.string.myads_tab_deactivated) == "1" })

        val deactivated = tab(myAds, MyAdsTab.DEACTIVATED)
        ProgramRun.waitFor(myAds, PHONE, 30)
        val activate = myAds.getString(R.string.myads_action_activate_no_bump)
        menuAction(deactivated, PHONE, activate)
        // the sheet that tells what activating without a bump means, and its own button
        sheet<PromoteBottomSheet>(deactivated)
        ProgramRun.waitFor(myAds, activate)
        ProgramRun.pauseFrames() // as for the deletion's message
        ProgramRun.click(myAds, activate)
        assertTrue("the server activates it", ProgramRun.idleUntil { phone().text("status") == "active" })
        ProgramRun.waitFor(myAds, myAds.getString(R.string.myads_info_text_activation))
        assertTrue(ProgramRun.idleUntil(30) { count(myAds, R.string.myads_tab_active) == "4" })
    }

    /**
     * A deactivated advert's card offers to activate it with a bump: its sheet hands on to the paid promotion of
     * that advert, which lists the bumps at the server's prices, and the chosen one the ways to pay for it.
     */
    @Test
    fun aSellerActivatesADeactivatedAdvertWithAPaidBump() {
        val myAds = openMyAds("anna@example.com", "anna-secret-1")
        ProgramRun.waitFor(myAds, WARDROBE, 30)
        deactivate(myAds, tab(myAds, MyAdsTab.ACTIVE), WARDROBE, "Продал на этом сайте", "В течение недели")
        assertTrue(ProgramRun.idleUntil(30) { count(myAds, R.string.myads_tab_deactivated) == "1" })
        tab(myAds, MyAdsTab.DEACTIVATED)
        assertTrue(ProgramRun.idleUntil(30) { WARDROBE in ProgramRun.texts(myAds) })
        // the button's sheet (PromoteBottomSheet) checks the limits and hands on to the paid bump at once
        shadowOf(myAds).clearNextStartedActivities()
        ProgramRun.click(myAds, myAds.getString(R.string.myads_action_activate_and_bump))
        val vas = ProgramRun.open<Activity>(ProgramRun.nextStartedActivity(myAds)!!)
        ProgramRun.waitFor(vas, "Поднять 3 раза")
        assertTrue(ProgramRun.texts(vas).containsAll(listOf("Поднять 1 раз", "2,5 BYN", "6 BYN")))
        ProgramRun.click(vas, "Поднять 1 раз")
        ProgramRun.waitFor(vas, "Банковская карта")
        assertTrue(ProgramRun.texts(vas).containsAll(listOf("Кошелёк", "ЕРИП")))
        assertEquals("nothing is paid: the advert stays deactivated", "deactivated",
            ReplacementServer.data.find("adverts", "7001", "ad_id")!!.text("status"))
    }

    /** Deactivating an advert that the server no longer has: the deactivation screen shows its error. */
    @Test
    fun deactivatingAnAdvertTheServerNoLongerHasShowsTheError() {
        val myAds = openMyAds("anna@example.com", "anna-secret-1")
        ProgramRun.waitFor(myAds, WARDROBE, 30)
        menuAction(tab(myAds, MyAdsTab.ACTIVE), WARDROBE, myAds.getString(R.string.myads_action_deactivate))
        val screen = ProgramRun.open<DeactivationActivity>(ProgramRun.nextStartedActivity(myAds)!!)
        // meanwhile the advert is gone from the server (deleted on the site)
        synchronized(ReplacementServer.data) { ReplacementServer.data.remove("adverts") { it.text("ad_id") == "7001" } }
        ProgramRun.click(screen, "Продал в другом месте")
        tapDeactivate(screen)
        val error = screen.findViewById<View>(by.zalrezo.re.ui.R.id.error)
        assertTrue("the error shows", ProgramRun.idleUntil { error.isShown })
        assertTrue("the screen stays", !screen.isFinishing)
    }

    /** A seller with no adverts: the empty active tab's button opens the ad insertion. */
    @Test
    fun theEmptyActiveTabOffersToPostAnAdvert() {
        synchronized(ReplacementServer.data) { ReplacementServer.data.remove("adverts") { it.text("account_id") == "1001" } }
        val myAds = openMyAds("anna@example.com", "anna-secret-1")
        val page = tab(myAds, MyAdsTab.ACTIVE)
        val post = myAds.getString(R.string.myads_placeholder_button_active)
        val button = { Screens.nodes(page.requireView()).firstOrNull { node ->
            node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { it.text == post } } }
        assertTrue("the empty tab shows the button", ProgramRun.idleUntil(30) { button() != null })
        shadowOf(myAds).clearNextStartedActivities()
        generateSequence(button()) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(AdvertInsertionActivity::class.java.name, ProgramRun.nextStartedActivity(myAds)?.component?.className)
    }

    /**
     * Opens the deactivation of [subject] from its card's menu on [page], picks the [reasons] one after the other
     * and deactivates; the screen closes with its result, which My ads takes as the system hands it on.
     */
    private fun deactivate(myAds: MyAdsActivity, page: Fragment, subject: String, vararg reasons: String) {
        menuAction(page, subject, myAds.getString(R.string.myads_action_deactivate))
        val intent = ProgramRun.nextStartedActivity(myAds)!!
        assertEquals(DeactivationActivity::class.java.name, intent.component?.className)
        val screen = ProgramRun.open<DeactivationActivity>(intent)
        ProgramRun.waitFor(screen, subject)
        reasons.forEach { reason ->
            ProgramRun.waitFor(screen, reason)
            ProgramRun.click(screen, reason)
        }
        tapDeactivate(screen)
        assertTrue("the deactivation screen closes", ProgramRun.idleUntil { screen.isFinishing })
        shadowOf(myAds).receiveResult(intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    private fun tapDeactivate(screen: DeactivationActivity) {
        val button = screen.findViewById<View>(by.zalrezo.deactivation.R.id.deactivate)
        assertTrue("a reason picked, the button is enabled", ProgramRun.idleUntil { button.isShown && button.isEnabled })
        button.performClick()
    }

    private companion object {
        const val WARDROBE = "Шкаф-купе, 2 двери"
        const val PHONE = "Samsung Galaxy S23 128 ГБ"
    }
}
