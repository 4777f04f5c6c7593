package by.zalrezo.newdesign.myads

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import by.zalrezo.app.ProgramRun
import by.zalrezo.deactivation.ui.DeactivationActivity
import by.zalrezo.favorites.Screens
import by.zalrezo.main.ui.MainActivity
import app.menu.MenuFeatureDependencies
import by.zalrezo.newdesign.myads.internal.ui.MyAdsContainerFragment
import by.zalrezo.newdesign.myads.ui.MyAdsActivity
import by.zalrezo.newdesign.myads.ui.ads.MyAdsFragment
import by.zalrezo.newdesign.myads.ui.data.MyAdsTab
import by.zalrezo.newdesign.myads.ui.promote.PromoteBottomSheet
import by.zalrezo.resources.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ReplacementServer

/**
 * My ads as a user opens it from the menu, against the replacement server's shipped data: Anna (1001) has five
 * active adverts, newest first "Шкаф-купе, 2 двери" (7001) and "Стол обеденный дубовый" (7002).
 */
@RunWith(RobolectricTestRunner::class)
class MyAdsJobsTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() {
        ReplacementServer.stop()
    }

    /**
     * The tabs count the account's adverts by state and the active tab lists them; an advert's menu button opens
     * the promotion sheet, whose "deactivate" opens the deactivation screen for that advert.
     */
    @Test
    fun myAdsListTheAccountsAdvertsAndOpenTheDeactivationOfOne() {
        val myAds = openMyAds()
        assertTrue("the active adverts show", Screens.idleUntil(30) { WARDROBE in Screens.texts(myAds.window.decorView) })
        val active = tab(myAds, MyAdsTab.ACTIVE)
        assertTrue(TABLE in Screens.texts(active.requireView()))
        val tabs = Screens.texts(myAds.window.decorView)
        assertEquals("5", tabs[tabs.indexOf(myAds.getString(R.string.myads_tab_active)) + 1])
        assertEquals("0", tabs[tabs.indexOf(myAds.getString(R.string.myads_tab_deactivated)) + 1])

        openMenuOf(active, WARDROBE)
        val sheet = sheet<PromoteBottomSheet>(active)
        val deactivate = myAds.getString(R.string.myads_action_deactivate)
        assertTrue("the promotion sheet offers to deactivate", Screens.idleUntil { deactivate in Screens.texts(sheet.requireView()) })
        Screens.tap(sheet.requireView(), deactivate)
        val intent = ProgramRun.nextStartedActivity(myAds)
        assertEquals(DeactivationActivity::class.java.name, intent?.component?.className)
        assertEquals(7001L, intent!!.getLongExtra("KEY_SUBJECT", 0))
    }

    private fun openMyAds(): MyAdsActivity {
        val main: MainActivity = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        // The menu's "My ads" item opens the intent of the graph's help intent factory (MenuFragment.routeMenuItem);
        // the menu lists its items only once every counter it shows has loaded, from other parts' endpoints.
        val mediator = (ProgramRun.app.getServices()[MenuFeatureDependencies::class.java] as MenuFeatureDependencies).dependencies
        main.startActivity(mediator.helpIntentFactory.createIntent(main))
        val intent = ProgramRun.nextStartedActivity(main)
        assertEquals(MyAdsActivity::class.java.name, intent?.component?.className)
        return ProgramRun.open(intent!!)
    }

    /** The page of [tab], after selecting it as a user does. */
    private fun tab(myAds: MyAdsActivity, tab: MyAdsTab): Fragment {
        val container = myAds.supportFragmentManager.fragments.filterIsInstance<MyAdsContainerFragment>().single()
        val pager = container.requireView().findViewById<ViewPager2>(by.zalrezo.myads.R.id.pager)
        val page = { container.childFragmentManager.fragments.lastOrNull { it is MyAdsFragment && it.arguments?.getSerializable(MyAdsFragment.KEY_TAB_STATUS) == tab && it.isResumed } }
        assertTrue("the tabs show", Screens.idleUntil(30) { (pager.adapter?.itemCount ?: 0) > tab.ordinal.coerceAtMost(3) })
        pager.currentItem = MyAdsTab.values().indexOf(tab)
        assertTrue("the $tab page shows", Screens.idleUntil(30) { page() != null })
        return page()!!
    }

    /** Taps the more button of the card that shows [subject]. */
    private fun openMenuOf(page: Fragment, subject: String) {
        val card = Screens.nodes(page.requireView()).first { node ->
            node.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "AdvertCard" && subject in subtreeTexts(node)
        }
        subtree(card).last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun subtree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { subtree(it) }

    private fun subtreeTexts(node: SemanticsNode) =
        subtree(node).flatMap { n -> n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } }

    private inline fun <reified T : Fragment> sheet(host: Fragment): T {
        assertTrue("${T::class.java.simpleName} opens", Screens.idleUntil {
            host.childFragmentManager.fragments.any { it is T && it.view != null }
        })
        return host.childFragmentManager.fragments.filterIsInstance<T>().single()
    }


    private companion object {
        const val WARDROBE = "Шкаф-купе, 2 двери"
        const val TABLE = "Стол обеденный дубовый"
    }
}
