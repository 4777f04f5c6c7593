package by.zalrezo.solranor.ui.adinsertion

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.app.ProgramRun
import by.zalrezo.newdesign.myads.MyAdsScreens
import by.zalrezo.newdesign.myads.ui.data.MyAdsTab
import by.zalrezo.solranor.ui.adinsertion.PostingRun.awaitForm
import by.zalrezo.solranor.ui.adinsertion.PostingRun.type
import obbera.AdvertInsertionObbeRaFragment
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

/**
 * Editing an advert as its seller does: the advert's menu in My ads opens the ad insertion filled from the
 * replacement server; the change saved changes the advert there, and its ad view shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class EditAdTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() {
        ReplacementServer.stop()
    }

    @Test
    fun aSellerEditsTheirAdvertAndTheChangeIsSaved() {
        val myAds = MyAdsScreens.openMyAds("anna@example.com", "anna-secret-1")
        ProgramRun.waitFor(myAds, SERVICE, 30)
        val active = MyAdsScreens.tab(myAds, MyAdsTab.ACTIVE)
        MyAdsScreens.menuAction(active, SERVICE, myAds.getString(by.zalrezo.resources.R.string.myads_action_edit))
        val form = ProgramRun.open<AdvertInsertionActivity>(ProgramRun.nextStartedActivity(myAds)!!)
        awaitForm(form)
        // filled from the server
        assertEquals(SERVICE, PostingRun.field(form, "Заголовок").editText.text.toString())
        assertEquals("90", PostingRun.field(form, "Цена, р.").editText.text.toString())
        assertTrue(ProgramRun.shows(form, "Борисов"))
        // a description under 20 characters: the form's own message, and nothing is sent
        val advert = { ReplacementServer.data.find("adverts", "7004", "ad_id")!! }
        val before = advert().text("body")
        type(form, "Описание", "Новый сервиз")
        ProgramRun.click(form, "Save changes")
        ProgramRun.waitFor(form, form.getString(by.zalrezo.resources.R.string.solranor_body_error_min_length))
        ProgramRun.idleUntil(2) { false }
        assertEquals(before, advert().text("body"))
        type(form, "Описание", BODY)
        ProgramRun.click(form, "Save changes")
        assertTrue("the change is saved", ProgramRun.idleUntil { advert().text("body") == BODY })
        assertEquals(SERVICE, advert().text("subject"))
        assertEquals("9000", advert().text("price_byn"))
        assertEquals("2026-12-08T20:15:00+03:00", advert().text("list_time"))
        assertTrue(ProgramRun.idleUntil {
            form.supportFragmentManager.findFragmentById(by.zalrezo.solranor.R.id.content) is AdvertInsertionObbeRaFragment
        })
        ProgramRun.waitFor(form, form.getString(by.zalrezo.resources.R.string.vas_advert_edit_not_bumping))
        // the advert's card opens its ad view, with the new description
        ProgramRun.click(myAds, SERVICE)
        val adView = ProgramRun.open<Activity>(ProgramRun.nextStartedActivity(myAds)!!)
        val rows = adView.findViewById<RecyclerView>(by.zalrezo.adview.R.id.recycler)
        assertTrue(ProgramRun.idleUntil(30) { (rows.adapter?.itemCount ?: 0) > 1 })
        // the ad view's rows, scrolled to one after the other
        val shown = (0 until rows.adapter!!.itemCount).flatMap { rows.scrollToPosition(it); ProgramRun.idleUntil(1) { false }; ProgramRun.texts(adView) }
        assertTrue("$shown", BODY in shown)
    }

    private companion object {
        const val SERVICE = "Сервиз чайный на 6 персон"
        const val BODY = "Фарфоровый сервиз на 6 персон с чайником, ни разу не использовался."
    }
}
