package se.alvotia.belarus.activities

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import by.zalrezo.app.ProgramRun
import by.zalrezo.main.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import se.alvotia.belarus.R
import se.alvotia.belarus.models.entity.category.CategoryE
import se.alvotia.belarus.models.entity.category.CategoryLocE
import se.alvotia.belarus.models.enums.Lang
import se.alvotia.belarus.persistence.dao.category.CategoryEDao
import se.alvotia.belarus.persistence.dao.category.CategoryLocEDao
import se.alvotia.belarus.persistence.dao.region.RegionLocEDao
import se.alvotia.belarus.persistence.job.RegionJob
import se.alvotia.belarus.persistence.service.SyncService
import se.alvotia.belarus.utils.PreferencesUtils
import server.ReplacementServer

/**
 * The older app's splash, opened by an explicit intent (it is in the manifest, not the launcher): it checks the
 * version with the older API (the server's app settings), keeps what it gives, and hands on to the main screen;
 * offline it shows its retry view.
 */
@RunWith(RobolectricTestRunner::class)
class OlderSplashJobTest {

    @Before
    fun start() {
        ReplacementServer.start()
        ProgramRun.startToTheMainScreen()
    }

    @After
    fun stop() {
        ReplacementServer.stop()
    }

    private fun openSplash(): SplashScreenActivity {
        val intent = Intent(ProgramRun.app, SplashScreenActivity::class.java)
        return Robolectric.buildActivity(SplashScreenActivity::class.java, intent).setup().get()
    }

    @Test
    fun theOlderSplashChecksTheVersionAndHandsOnToTheMainScreen() {
        // the device is online (Robolectric's default network reports no internet)
        val connectivity = ProgramRun.app.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        val splash = openSplash()
        // the check is a job for SyncService, which the system starts as the splash asks
        var service: Intent? = null
        ProgramRun.idleUntil { shadowOf(splash).nextStartedService?.takeIf { it.component?.className == SyncService::class.java.name }.also { service = it } != null }
        Robolectric.buildService(SyncService::class.java, service).create().startCommand(0, 1)

        val next = ProgramRun.nextStartedActivity(splash)
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertTrue(splash.isFinishing)
        assertTrue(ReplacementServer.takeRequestedPaths().any { it.startsWith("/bapi/version.json") })
        assertEquals(6L, PreferencesUtils.getLongFromSharedPreferences("max_images")) // the settings give none
    }

    @Test
    fun offlineTheOlderSplashShowsItsRetryView() {
        val splash = openSplash()
        // its check runs 500 ms after it shows, the retry view comes 2 s later
        assertTrue(ProgramRun.idleUntil { splash.mSwitcherView!!.currentView.findViewById<View>(R.id.actionNotNow) != null })
        assertNull(shadowOf(splash).peekNextStartedActivity())
    }

    @Test
    fun theRegionTreeSyncedTwiceListsEachRegionOnce() {
        // the splash's region sync (the older API's areas_tree.json) as it runs on two starts
        repeat(2) { RegionJob(Lang.ru, null).execute() }
        RegionLocEDao.getCursorForGroupItems(Lang.ru).use { assertEquals(2, it.count) } // the data's regions.json holds two
    }

    @Test
    fun theCategoryTreeSyncedTwiceThenInTheOtherLanguageListsEachCategoryOnce() {
        // what the splash's category sync stores: the same tree twice, then the other language's names
        fun tree(lang: Lang, name: String) = listOf(CategoryE().apply {
            categoryID = 1000L
            version = 1L
            locCategories = listOf(CategoryLocE().apply { locale = lang; this.name = name })
        })
        CategoryEDao.mergeCollection(tree(Lang.ru, "Недвижимость"), true)
        CategoryEDao.mergeCollection(tree(Lang.ru, "Недвижимость"), false)
        CategoryEDao.mergeCollection(tree(Lang.by, "Нерухомасць"), true)
        CategoryLocEDao.getCursorForGroupItems(Lang.ru).use { assertEquals(1, it.count) }
        CategoryLocEDao.getCursorForGroupItems(Lang.by).use { assertEquals(1, it.count) }
    }
}
