/*
 * A Robolectric job test drives the app against the replacement server: setup starts the server
 * and deletes every follow record of account 1001, so the follow button can appear. The test opens
 * ad 7006 from the main screen and checks that a guest's follow tap starts the sign-in activity.
 * After signing in, it taps follow again and polls the server data until the follow record
 * appears. It then waits for the button to switch to unfollow, and finally reads the favourites'
 * Sellers page through the bottom navigation and pager. Teardown ends the app run before stopping
 * the server.
 */
package by.zalrezo.favorites

import androidx.viewpager.widget.ViewPager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.adview.allTexts
import by.zalrezo.adview.scrollTo
import by.zalrezo.adview.ui.AdViewActivity
import by.zalrezo.app.ProgramRun
import by.zalrezo.auth.ui.auth.AuthActivity
import by.zalrezo.favorites.subscriptions.ui.SubscriptionsFragment
import by.zalrezo.favorites.ui.FavoritesFragment
import by.zalrezo.main.ui.MainActivity
import by.zalrezo.resources.R as ResourcesR
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ReplacementServer
import server.text

/**
 * On the ad view of the shop's phone (7006) a guest's follow tap asks them to sign in; signed in, Anna (1001),
 * not following the shop (1002) yet, follows it there; the server keeps the follow and the favourites' Sellers tab
 * lists the shop.
 */
@RunWith(RobolectricTestRunner::class)
class FollowSellerJobTest {

    /**
     * The deletion comes after start() so it edits the data this run uses, under the same lock on
     * the data object that every data read in this test takes.
     */
    @Before
    fun startServer() {
        ReplacementServer.start()
        // the shipped data has Anna following the shop already
        synchronized(ReplacementServer.data) { ReplacementServer.data.remove("follows") { it.text("account_id") == "1001" } }
    }

    @After
    fun stopServer() {
        // The app run ends while the server is still up; the server stops last.
        ProgramRun.end()
        ReplacementServer.stop()
    }

    @Test
    fun followTheSellerFromTheAdView() {
        val main = ProgramRun.startToTheMainScreen()
        // The main activity serves as the context for the intent and for the string lookups below.
        val view = ProgramRun.open<AdViewActivity>(AdViewActivity.createIntent(main, "7006"))
        val follow = main.getString(ResourcesR.string.uscard_follow)
        // Waits up to 20 for the shop's name, so the advert is loaded before the list is searched;
        // on failure the message lists every text on screen.
        assertTrue(ProgramRun.texts(view).toString(), ProgramRun.idleUntil(20) { "Tech Corner" in allTexts(view) })
        // the seller's card with its follow button is down the ad view's list
        val list = view.findViewById<RecyclerView>(by.zalrezo.adview.R.id.recycler)
        // Scrolls to each adapter position in turn and stops at the first one where the follow
        // label is visible, returning false if none shows; as a lambda it can be rerun after
        // sign-in, when the button must be found again.
        val showFollow = { (0 until list.adapter!!.itemCount).any { scrollTo(list, it); ProgramRun.shows(view, follow) } }
        assertTrue(allTexts(view).toString(), showFollow())
        // a guest's tap asks them to sign in first
        ProgramRun.click(view, follow)
        // Only a started intent with an explicit component counts, and its class must be the
        // sign-in activity; a follow made by the guest would fail later assertions.
        assertEquals(AuthActivity::class.java.name, ProgramRun.started(view) { it.component != null }?.component?.className)

        // Signs in as the account whose follows the setup removed.
        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        assertTrue(allTexts(view).toString(), showFollow())
        ProgramRun.click(view, follow)
        // Polls for a record that pairs follower 1001 with followed 1002.
        assertTrue("the server keeps the follow", ProgramRun.idleUntil(20) {
            synchronized(ReplacementServer.data) {
                ReplacementServer.data.records("follows").any { it.text("account_id") == "1001" && it.text("followed_id") == "1002" }
            }
        })
        // The unfollow label shows that the ad view took up the new follow.
        ProgramRun.waitFor(view, main.getString(ResourcesR.string.uscard_unfollow))

        val sellers = sellersPage(main)
        assertTrue("the Sellers tab lists the shop", ProgramRun.idleUntil(30) { "Tech Corner" in Screens.texts(sellers.requireView()) })
    }

    /**
     * Selects the favourites tab, waits for a visible favourites fragment, and turns its pager to
     * page 2. It then waits for the child subscriptions fragment to have a view; single() throws
     * if there is none or more than one.
     */
    private fun sellersPage(main: MainActivity): SubscriptionsFragment {
        main.findViewById<BottomNavigationView>(by.zalrezo.main.R.id.bottom_navigation).selectedItemId = by.zalrezo.main.R.id.menu_favorites
        ProgramRun.idleUntil { main.supportFragmentManager.fragments.any { it is FavoritesFragment && it.isVisible } }
        val favorites = main.supportFragmentManager.fragments.filterIsInstance<FavoritesFragment>().single()
        favorites.requireView().findViewById<ViewPager>(by.zalrezo.feature.favorites.R.id.pager).currentItem = 2
        assertTrue(ProgramRun.idleUntil { favorites.childFragmentManager.fragments.any { it is SubscriptionsFragment && it.view != null } })
        return favorites.childFragmentManager.fragments.filterIsInstance<SubscriptionsFragment>().single()
    }
}
