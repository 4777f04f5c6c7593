package by.zalrezo.news.ui

import android.content.Intent
import androidx.startup.InitializationProvider
import by.zalrezo.adview.ui.AdViewActivity
import by.zalrezo.app.ProgramRun
import by.zalrezo.news.base.backend.DeeplinksApi
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.sharedmodels.entity.deeplinks.Link
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.splash.ui.SplashScreenActivity
import org.robolectric.Robolectric
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import se.alvotia.belarus.mediator.di.AppProviderAndroid
import server.NewsRoutes
import server.ReplacementServer

/** The news screen: the signed-in account's notifications from the server, read and unread; opening one. */
@RunWith(RobolectricTestRunner::class)
class NewsJobTest {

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
    fun theAccountsNotificationsShow() {
        val news = openNews()
        val shown = ProgramRun.texts(news)
        assertTrue(shown.toString(), shown.containsAll(listOf("Your ad is live", "New features", "Welcome")))
        assertTrue("another account's notification shows: $shown", "Your shop page" !in shown)
    }

    @Test
    fun openingANotificationMarksItReadAndFollowsItsLink() {
        val news = openNews()
        // its link is to an advert: the server resolves it, and the advert opens
        ProgramRun.click(news, "Your ad is live")
        val advert = ProgramRun.nextStartedActivity(news)
        assertEquals(AdViewActivity::class.java.name, advert?.component?.className)
        assertEquals("7005", advert?.getStringExtra("AD_ID"))
        assertTrue(ReplacementServer.data.find(NewsRoutes.NEWS, "n-101")!!.get("is_read").asBoolean)
        // a link the server can't map opens in the web view
        shadowOf(news).nextStartedActivity
        ProgramRun.click(news, "Welcome")
        val page = ProgramRun.nextStartedActivity(news)
        assertEquals(WebViewActivity::class.java.name, page?.component?.className)
        assertEquals("https://www.example.com/post", page?.getStringExtra("URL"))
    }

    /** The news feature's deep link API asks the server what a link shows. */
    @Test
    fun theNewsDeeplinksApiResolvesALink() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val api = DeeplinksApi.createApi(NetworkApi.get(AppLocale.get(), AppProviderAndroid(ProgramRun.app)))
        assertEquals("open_ad", runBlocking { api.getAction(Link("https://www.example.com/item/7005")) }.actionData?.type)
    }

    /**
     * The process start and the splash, the sign-in, and the news screen as its menu opens it; the main screen is
     * left unopened (its advert widgets don't inflate yet for a signed-in user).
     */
    private fun openNews(): NewsActivity {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        assertTrue(ProgramRun.nextStartedActivity(splash) != null)
        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        val news = ProgramRun.open<NewsActivity>(Intent(ProgramRun.app, NewsActivity::class.java))
        ProgramRun.waitFor(news, "Your ad is live")
        // the screens started so far are left behind
        generateSequence { shadowOf(news).nextStartedActivity }.count()
        return news
    }
}
