package by.zalrezo.favorites

import android.app.Activity
import android.view.View
import androidx.compose.ui.platform.AbstractComposeView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import by.zalrezo.adverts.widget.advert.AdvertWidget
import by.zalrezo.app.ProgramRun
import by.zalrezo.daldador.ui.FavoriteAdvertsFragment
import by.zalrezo.daldador.ui.sorting.FavoritesSortingBottomSheetFragment
import by.zalrezo.favorites.subscriptions.ui.FollowActionBottomSheet
import by.zalrezo.favorites.subscriptions.ui.SubscriptionsFragment
import by.zalrezo.favorites.ui.FavoritesFragment
import by.zalrezo.saved.search.ui.SavedSearchesFragment
import by.zalrezo.main.ui.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.FavoritesRoutes
import server.ReplacementServer
import server.text

/**
 * The favourites tab of the main screen as a user runs it, against the replacement server's shipped data: Anna
 * (1001) saved two of the shop's adverts (7006, then earlier 7008) and follows the shop (1002), which listed two
 * adverts since she last looked at it; the shop saved a search of "Мебель".
 */
@RunWith(RobolectricTestRunner::class)
class FavoritesJobsTest {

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
     * Signed out, the saved adverts page shows its own prompt to sign in. Signed in, it lists the saved adverts,
     * newest saved first, under their categories; the heart of one removes it on the server, and the page no
     * longer lists it once a new sorting reloads it. The sellers page shows the followed shop with its new
     * adverts (the tab is marked while there are some); unfollowing it through its menu empties the page.
     */
    @Test
    fun signedInSavedAdvertsAndFollowedSellersAreListedAndRemoved() {
        val main = ProgramRun.startToTheMainScreen()
        val favorites = openFavoritesTab(main)
        val adverts = page<FavoriteAdvertsFragment>(favorites)
        assertTrue("signed out, the page asks to sign in", ProgramRun.idleUntil {
            adverts.requireView().findViewById<View>(by.zalrezo.feature.daldador.R.id.login).isShown
        })

        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        assertTrue("the saved adverts show", ProgramRun.idleUntil(30) { CASE in Screens.texts(adverts.requireView()) })
        val shown = Screens.texts(adverts.requireView())
        assertTrue("newest saved first", shown.indexOf(PHONE) in 0 until shown.indexOf(CASE))

        val widget = Screens.holding(adverts.requireView(), AdvertWidget::class.java, CASE)!!
        widget.findViewById<View>(by.zalrezo.adverts.R.id.favoriteContainer).performClick()
        assertTrue("the server forgets it", ProgramRun.idleUntil { savedIds() == listOf("7006") })

        // a new sorting loads the page again from the server
        val hideInactive = main.getString(by.zalrezo.resources.R.string.fa_hide_inactive_ads)
        val header = Screens.holding(adverts.requireView(), AbstractComposeView::class.java, hideInactive)!!
        assertTrue("the categories of the saved adverts, counted", Screens.texts(header).containsAll(listOf("All categories 2", "Аксессуары 1")))
        Screens.tapLastClickable(header)
        ProgramRun.idleUntil { adverts.childFragmentManager.fragments.any { it is FavoritesSortingBottomSheetFragment } }
        ProgramRun.click(main, main.getString(by.zalrezo.resources.R.string.fa_sorting_cheap))
        assertTrue("reloaded without it", ProgramRun.idleUntil(30) {
            Screens.texts(adverts.requireView()).let { PHONE in it && CASE !in it }
        })
        assertTrue("counted again", ProgramRun.idleUntil { "All categories 1" in Screens.texts(adverts.requireView()) })

        val tabs = favorites.requireView().findViewById<TabLayout>(by.zalrezo.feature.favorites.R.id.tabs)
        val sellersDot = { tabs.getTabAt(2)!!.customView!!.findViewById<View>(by.zalrezo.feature.favorites.R.id.notification).isShown }
        assertTrue("the sellers tab is marked: the shop listed new adverts", ProgramRun.idleUntil(30) { sellersDot() })
        val pager = favorites.requireView().findViewById<ViewPager>(by.zalrezo.feature.favorites.R.id.pager)
        pager.currentItem = 2
        val sellers = page<SubscriptionsFragment>(favorites)
        assertTrue("the followed shop shows", ProgramRun.idleUntil(30) { "Tech Corner" in Screens.texts(sellers.requireView()) })
        val newAds = main.resources.getQuantityString(by.zalrezo.resources.R.plurals.uscard_new_ads_count, 2, 2)
        assertTrue("with its two new adverts", Screens.texts(sellers.requireView()).any { it.endsWith(newAds) })

        // the shop lists another advert meanwhile; left and back (the pager pauses and resumes the page), the page
        // loads again and shows it
        ReplacementServer.data.add("adverts", ReplacementServer.data.find("adverts", "7006", "ad_id")!!.deepCopy().apply {
            addProperty("ad_id", 7100)
            addProperty("list_id", 7100)
            addProperty("subject", "Наушники беспроводные")
            addProperty("list_time", "2026-12-13T12:00:00+03:00")
        })
        pager.currentItem = 1
        ProgramRun.idleUntil(1) { false }
        pager.currentItem = 2
        assertTrue("reloaded with it", ProgramRun.idleUntil(30) { "Наушники беспроводные" in Screens.texts(sellers.requireView()) })

        Screens.tapLastClickable(sellers.requireView())
        ProgramRun.idleUntil { sellers.childFragmentManager.fragments.any { it is FollowActionBottomSheet } }
        val sheet = sellers.childFragmentManager.fragments.filterIsInstance<FollowActionBottomSheet>().single()
        sheet.action.performClick()
        assertTrue("the server forgets the follow", ProgramRun.idleUntil {
            ReplacementServer.data.records("follows").none { it.text("account_id") == "1001" }
        })
        assertTrue("the page empties", ProgramRun.idleUntil(30) {
            sellers.requireView().findViewById<View>(by.zalrezo.favorites.subscriptions.R.id.placeholder).isShown
        })
        assertFalse("seen, the sellers tab is no longer marked", sellersDot())
    }

    /**
     * The shop's saved search of "Мебель" (viewed last on 11 December) counts the adverts listed in it since then
     * (Anna's 7001 and 7002); opening it lists them and marks them seen, and the count goes back to 0.
     */
    @Test
    fun aSavedSearchCountsTheAdvertsListedSinceItWasLastViewed() {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("shop@example.com", "shop-secret-2")
        val favorites = openFavoritesTab(main)
        favorites.requireView().findViewById<ViewPager>(by.zalrezo.feature.favorites.R.id.pager).currentItem = 1
        val searches = page<SavedSearchesFragment>(favorites)
        ProgramRun.waitFor(main, "Мебель", 30)
        assertTrue(ProgramRun.texts(main).toString(), "New: 2" in ProgramRun.texts(main))

        val rows = searches.requireView().findViewById<RecyclerView>(by.zalrezo.saved.search.R.id.recycler)
        rows.getChildAt(0).performClick()
        val listing = ProgramRun.open<Activity>(ProgramRun.nextStartedActivity(main)!!)
        ProgramRun.waitFor(listing, "Шкаф-купе, 2 двери")
        val list = listing.findViewById<RecyclerView>(by.zalrezo.re.listing.R.id.adverts)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        ProgramRun.idleUntil(1) { false }
        val otherRegions = listing.getString(by.zalrezo.resources.R.string.listing_multiregion_tab_title_products)
        assertFalse("no block of other regions repeats the listing", ProgramRun.shows(listing, otherRegions))
        val saved = ReplacementServer.data.find("saved_searches", "1")!!
        assertTrue("the server marks it seen", ProgramRun.idleUntil { saved.text("seen_at") != "2026-12-11T00:00:00+03:00" })
        ProgramRun.waitFor(main, "New: 0")
    }

    /** The favourites screen opened on its searches page (as a link to "searches" opens it) shows that page. */
    @Test
    fun theFavoritesScreenOpensOnTheAskedPage() {
        val main = ProgramRun.startToTheMainScreen()
        val screen = ProgramRun.open<by.zalrezo.favorites.ui.FavoritesActivity>(by.zalrezo.favorites.ui.FavoritesActivity.createIntent(main, "searches"))
        val favorites = screen.supportFragmentManager.fragments.filterIsInstance<FavoritesFragment>().single()
        assertEquals(1, favorites.requireView().findViewById<ViewPager>(by.zalrezo.feature.favorites.R.id.pager).currentItem)
    }

    private fun openFavoritesTab(main: MainActivity): FavoritesFragment {
        main.findViewById<BottomNavigationView>(by.zalrezo.main.R.id.bottom_navigation).selectedItemId =
            by.zalrezo.main.R.id.menu_favorites
        ProgramRun.idleUntil { main.supportFragmentManager.fragments.any { it is FavoritesFragment && it.isVisible } }
        return main.supportFragmentManager.fragments.filterIsInstance<FavoritesFragment>().single()
    }

    private inline fun <reified T : Fragment> page(favorites: FavoritesFragment): T {
        ProgramRun.idleUntil { favorites.childFragmentManager.fragments.any { it is T && it.view != null } }
        return favorites.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    private fun savedIds() = synchronized(ReplacementServer.data) {
        ReplacementServer.data.records(FavoritesRoutes.FAVORITES).filter { it.text("account_id") == "1001" }
            .mapNotNull { it.text("ad_id") }
    }

    private companion object {
        const val PHONE = "Samsung Galaxy S23 128 ГБ"
        const val CASE = "Чехол для iPhone 15 силиконовый"
    }
}
