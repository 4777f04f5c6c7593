package by.zalrezo.deeplinks.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.features.FeatureApiProvider
import by.zalrezo.adview.ui.AdViewActivity
import by.zalrezo.app.ProgramRun
import by.zalrezo.main.ui.MainActivity
import by.zalrezo.ratings.ui.feedbackinput.FeedbackInputActivity
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.splash.ui.SplashScreenActivity
import by.zalrezo.userpofile.ui.shop.ShopActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ReplacementServer

/**
 * Deep links: a link reaches the running program (as a push, a news item or the attribution SDK hands one on, through
 * the feature provider's URL intent provider), the deep links screen asks the server what it shows, and the
 * program opens that screen; a link the server can't map opens in the web view.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkJobTest {

    @Before
    fun start() {
        ReplacementServer.start()
        ProgramRun.startToTheMainScreen()
    }

    @After
    fun stop() {
        ReplacementServer.stop()
    }

    @Test
    fun aLinkToAnAdvertOpensItsScreen() {
        val (splash, screens) = follow("https://www.example.com/item/7005")
        assertEquals(SplashScreenActivity::class.java.name, splash.component?.className)
        // the main screen under the advert, so that Back lands on it
        assertEquals(listOf(MainActivity::class.java.name, AdViewActivity::class.java.name), screens.map { it.component?.className })
        val advert = ProgramRun.open<Activity>(screens[1])
        ProgramRun.waitFor(advert, "iPhone 12 64 ГБ")
    }

    @Test
    fun aLinkToAListingAProfileOrADealsFeedbackOpensIt() {
        val listing = follow("https://www.example.com/listing?cat=17010&query=iPhone").second.single()
        assertEquals(MainActivity::class.java.name, listing.component?.className)
        assertEquals("cat=17010&query=iPhone", listing.getStringExtra("KEY_LISTING_QUERY"))

        val profile = follow("https://www.example.com/user/1002").second.last()
        assertEquals(ShopActivity::class.java.name, profile.component?.className)
        assertEquals("1002", profile.getStringExtra("KEY_ACCOUNT_ID"))

        val feedback = follow("https://www.example.com/feedback/fb-201").second.last()
        assertEquals(FeedbackInputActivity::class.java.name, feedback.component?.className)
        assertEquals("fb-201", feedback.getStringExtra("feedback_id"))
    }

    @Test
    fun aLinkTheServerCantMapOpensInTheWebView() {
        for (link in listOf("https://www.example.com/help/rules", "https://www.example.com/item/999")) {
            forgetStartedScreens()
            val screen = ProgramRun.open<Activity>(FeatureApiProvider.urlIntentProvider.createIntent(ProgramRun.app, Uri.parse(link)))
            val next = ProgramRun.nextStartedActivity(screen)
            assertEquals(WebViewActivity::class.java.name, next?.component?.className)
            assertEquals(link, next?.getStringExtra("URL"))
        }
    }

    /** Leaves the screens started so far behind (the system keeps them newest first). */
    private fun forgetStartedScreens() = generateSequence { shadowOf(ProgramRun.app).nextStartedActivity }.count()

    /**
     * Opens [link] as the program hands one on: the deep links screen resolves it and restarts the program at the
     * splash with the action, and the splash opens the action's screen. Returns the splash's intent and the screens
     * the splash starts.
     */
    private fun follow(link: String): Pair<Intent, List<Intent>> {
        forgetStartedScreens()
        val deeplinks = ProgramRun.open<Activity>(FeatureApiProvider.urlIntentProvider.createIntent(ProgramRun.app, Uri.parse(link)))
        val splashIntent = ProgramRun.nextStartedActivity(deeplinks)!!
        shadowOf(deeplinks).nextStartedActivity
        val splash = ProgramRun.open<Activity>(splashIntent)
        assertTrue("the splash hands on", ProgramRun.idleUntil(20) { splash.isFinishing })
        return splashIntent to generateSequence { shadowOf(splash).nextStartedActivity }.toList().reversed()
    }
}
