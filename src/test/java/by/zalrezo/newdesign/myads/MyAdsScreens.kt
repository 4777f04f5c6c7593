package by.zalrezo.newdesign.myads

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.menu.MenuFeatureDependencies
import by.zalrezo.app.ProgramRun
import by.zalrezo.favorites.Screens
import by.zalrezo.newdesign.myads.internal.ui.MyAdsContainerFragment
import by.zalrezo.newdesign.myads.ui.MyAdsActivity
import by.zalrezo.newdesign.myads.ui.ads.MyAdsFragment
import by.zalrezo.newdesign.myads.ui.data.MyAdsTab
import by.zalrezo.newdesign.myads.ui.promote.PromoteBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue

/** What the job tests do on My ads: open it from the menu, pick a tab, open an advert's menu and tap an action. */
object MyAdsScreens {

    /** Starts the program, signs in and opens My ads as the menu's "My ads" item does. */
    fun openMyAds(login: String, password: String): MyAdsActivity {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn(login, password)
        return openMyAds(main)
    }

    /** Opens My ads from the running program's main screen as the menu's "My ads" item does. */
    fun openMyAds(main: Activity): MyAdsActivity {
        // The menu's "My ads" item opens the intent of the graph's help intent factory (MenuFragment.routeMenuItem);
        // the menu lists its items only once every counter it shows has loaded, from other parts' endpoints.
        val mediator = (ProgramRun.app.getServices()[MenuFeatureDependencies::class.java] as MenuFeatureDependencies).dependencies
        main.startActivity(mediator.helpIntentFactory.createIntent(main))
        val intent = ProgramRun.nextStartedActivity(main)
        assertEquals(MyAdsActivity::class.java.name, intent?.component?.className)
        return ProgramRun.open(intent!!)
    }

    /** The count the tab named [label] shows. */
    fun count(myAds: Activity, label: Int): String {
        val texts = ProgramRun.texts(myAds)
        return texts[texts.indexOf(myAds.getString(label)) + 1]
    }

    /** The page of [tab], after selecting it as a user does. */
    fun tab(myAds: MyAdsActivity, tab: MyAdsTab): Fragment {
        val container = myAds.supportFragmentManager.fragments.filterIsInstance<MyAdsContainerFragment>().single()
        val pager = container.requireView().findViewById<ViewPager2>(by.zalrezo.myads.R.id.pager)
        val page = { container.childFragmentManager.fragments.lastOrNull { it is MyAdsFragment && it.arguments?.getSerializable(MyAdsFragment.KEY_TAB_STATUS) == tab && it.isResumed } }
        assertTrue("the tabs show", ProgramRun.idleUntil(30) { (pager.adapter?.itemCount ?: 0) > tab.ordinal.coerceAtMost(3) })
        pager.currentItem = MyAdsTab.values().indexOf(tab)
        assertTrue("the $tab page shows", ProgramRun.idleUntil(30) { page() != null })
        return page()!!
    }

    /** Taps the more button of the card that shows [subject] on [page], then [action] in the menu sheet it opens. */
    fun menuAction(page: Fragment, subject: String, action: String) {
        val card = Screens.nodes(page.requireView()).first { node ->
            node.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "AdvertCard" && subject in subtreeTexts(node)
        }
        subtree(card).last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        val sheet = sheet<PromoteBottomSheet>(page)
        ProgramRun.waitFor(page.requireActivity(), action)
        ProgramRun.click(page.requireActivity(), action)
        ProgramRun.idleUntil(2) { !sheet.isAdded }
    }

    private fun subtree(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { subtree(it) }

    private fun subtreeTexts(node: SemanticsNode) =
        subtree(node).flatMap { n -> n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } }

    /** The bottom sheet of type [T] that [host] shows. */
    inline fun <reified T : Fragment> sheet(host: Fragment): T {
        assertTrue("${T::class.java.simpleName} opens", ProgramRun.idleUntil {
            host.childFragmentManager.fragments.any { it is T && it.isAdded && it.view != null }
        })
        return host.childFragmentManager.fragments.filterIsInstance<T>().last { it.isAdded }
    }
}
