package by.zalrezo.appnews

import by.zalrezo.app.ProgramRun
import by.zalrezo.appnews.ui.AppNewsActivity
import by.zalrezo.newdesign.myads.MyAdsScreens.openMyAds
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.ReplacementServer

/**
 * App news as a seller reaches it: My ads shows the promo banner of the server's vas_promos.json ("info"); tapping it
 * opens the welcome screen with the "welcome" promo's paragraphs (its description split at <br>) and its discount.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class AppNewsJobTest {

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
    fun theMyAdsBannerOpensTheWelcomePromo() {
        val myAds = openMyAds("anna@example.com", "anna-secret-1")
        ProgramRun.waitFor(myAds, "Скидка 15% на первое продвижение", 30)
        ProgramRun.click(myAds, "Скидка 15% на первое продвижение")
        val intent = ProgramRun.started(myAds) { it.component?.className == AppNewsActivity::class.java.name }
        val news = ProgramRun.open<AppNewsActivity>(intent!!)
        ProgramRun.waitFor(news, "Поднятие ставит объявление в начало списка")
        ProgramRun.waitFor(news, "VIP показывает его над всеми")
        ProgramRun.waitFor(news, "-15%")
    }
}
