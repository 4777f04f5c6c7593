package by.zalrezo.userpofile.ui.shop

import android.app.Activity
import android.content.Intent
import android.view.View
import by.zalrezo.app.ProgramRun
import by.zalrezo.main.ui.MainActivity
import by.zalrezo.userpofile.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.ReplacementServer
import server.text

/** The seller's public page, as the ad view opens it for the seller of an advert. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class ShopJobTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() {
        ProgramRun.end()
        ReplacementServer.stop()
    }

    /** The shop's page shows the account the server gives: its name, its feedback and its adverts. */
    @Test
    fun theSellersPageShowsTheAccount() {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.pauseFrames()
        val intent = ProgramRun.app.mediator.userProfileNavigator.createProfileIntent(main, "1002")
        assertEquals(ShopActivity::class.java.name, intent.component?.className)
        val shop = ProgramRun.open<Activity>(intent)
        ProgramRun.waitFor(shop, "Tech Corner")
        // the rating of 0.8 out of 1 shows as 4.0 of 5, over the three feedbacks left for the shop
        ProgramRun.waitFor(shop, "4.0")
        ProgramRun.waitFor(shop, "(3)")
        // the adverts tab lists the shop's adverts
        ProgramRun.waitFor(shop, "Samsung Galaxy S23 128 ГБ")
    }

    /** Signed in, Anna follows the shop from its own page, which asks with the account's secured id. */
    @Test
    fun followTheShopFromItsPage() {
        synchronized(ReplacementServer.data) { ReplacementServer.data.remove("follows") { it.text("account_id") == "1001" } }
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        ProgramRun.pauseFrames()
        val shop = ProgramRun.open<Activity>(ProgramRun.app.mediator.userProfileNavigator.createProfileIntent(main, "1002"))
        ProgramRun.waitFor(shop, "Tech Corner")
        ProgramRun.waitFor(shop, "Подписаться")
        ProgramRun.click(shop, "Подписаться")
        assertTrue("the server keeps the follow", ProgramRun.idleUntil(20) {
            synchronized(ReplacementServer.data) {
                ReplacementServer.data.records("follows").any { it.text("account_id") == "1001" && it.text("followed_id") == "1002" }
            }
        })
        ProgramRun.waitFor(shop, "Отписаться")
    }

    /** A shop the server doesn't know offers the way to the main screen, which opens it afresh in a task of its own. */
    @Test
    fun anUnknownShopLeadsToAFreshMainScreen() {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.pauseFrames()
        val shop = ProgramRun.open<Activity>(ProgramRun.app.mediator.userProfileNavigator.createProfileIntent(main, "9999"))
        val goToMainScreen = shop.findViewById<View>(R.id.goToMainScreen)
        assertTrue("the placeholder shows", ProgramRun.idleUntil { goToMainScreen.isShown })
        goToMainScreen.performClick()
        val started = ProgramRun.started(shop) { it.component?.className == MainActivity::class.java.name }
        val newClearedTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(newClearedTask, started!!.flags and newClearedTask)
    }
}
