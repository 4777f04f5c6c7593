package by.zalrezo.app

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.main.MainFeatureDependencies
import app.splash.di.SplashDependencies
import by.zalrezo.favorites.ui.FavoritesFragment
import by.zalrezo.main.ui.MainActivity
import by.zalrezo.market.listing.ui.MarketListingContentFragment
import by.zalrezo.menu.ui.MenuFragment
import by.zalrezo.messaging.ui.inbox.InboxFragment
import by.zalrezo.re.listing.ui.ListingContentFragment
import by.zalrezo.solranor.ui.adinsertion.AdvertInsertionActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.ReplacementServer

/**
 * The program's start, as a user launches it: the Application the manifest names builds the app graph, the
 * launcher (the splash) loads the app settings from the replacement server (empty settings: no update asked)
 * and hands on to the main screen, which opens.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() {
        ReplacementServer.stop()
    }

    /**
     * The start, then the main screen's job: the splash leads to the main screen, each tab of its bottom navigation
     * shows that tab's screen, and the add item opens the ad insertion instead of a tab.
     */
    @Test
    fun theProgramStartsAndEachTabOfTheMainScreenShowsItsScreen() {
        val main = startToTheMainScreen()
        val bar = main.findViewById<BottomNavigationView>(by.zalrezo.main.R.id.bottom_navigation)
        val tabs = listOf(
            by.zalrezo.main.R.id.menu_market to MarketListingContentFragment::class.java,
            by.zalrezo.main.R.id.menu_favorites to FavoritesFragment::class.java,
            by.zalrezo.main.R.id.menu_messages to InboxFragment::class.java,
            by.zalrezo.main.R.id.menu_profile to MenuFragment::class.java,
            by.zalrezo.main.R.id.menu_listing to ListingContentFragment::class.java,
        )
        for ((tab, screen) in tabs) {
            bar.selectedItemId = tab
            // the tab's screen draws through the main looper (Compose, data): idle it until it shows or 15 s pass
            val until = System.currentTimeMillis() + 15_000
            var shown = visibleFragments(main)
            while (shown != listOf(screen) && System.currentTimeMillis() < until) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
                shown = visibleFragments(main)
            }
            assertEquals(main.resources.getResourceEntryName(tab), listOf(screen), shown)
        }
        bar.selectedItemId = by.zalrezo.main.R.id.menu_add
        ShadowLooper.idleMainLooper()
        // the activity the main screen started last (Robolectric hands the latest first)
        assertEquals(AdvertInsertionActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }

    private fun visibleFragments(main: MainActivity) =
        main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass }

    private fun startToTheMainScreen(): MainActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue("the manifest's application is ${app.javaClass.name}", app is ZalrezoApplication)
        assertSame(app, ZalrezoApplication.instance)
        // the screens build their graphs from the application's services map
        val services = (app as ZalrezoApplication).getServices()
        assertTrue(services[SplashDependencies::class.java] is SplashDependencies)
        assertTrue(services[MainFeatureDependencies::class.java] is MainFeatureDependencies)
        assertTrue(services[di.PaidCabinetDependencies::class.java] is di.PaidCabinetDependencies)
        val main = ProgramRun.startToTheMainScreen()
        assertFalse(main.isFinishing)
        assertNotNull(main.findViewById<View>(by.zalrezo.main.R.id.bottom_navigation))
        return main
    }
}
