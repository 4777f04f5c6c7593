package by.zalrezo.solranor.ui.adinsertion

import android.view.View
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import by.zalrezo.app.ProgramRun
import by.zalrezo.newdesign.myads.MyAdsScreens
import by.zalrezo.re.ui.widget.select.SelectView
import by.zalrezo.solranor.ui.adinsertion.PostingRun.awaitForm
import by.zalrezo.solranor.ui.adinsertion.PostingRun.openPostAd
import by.zalrezo.solranor.ui.adinsertion.PostingRun.pickCategory
import by.zalrezo.solranor.ui.adinsertion.PostingRun.select
import by.zalrezo.solranor.ui.adinsertion.PostingRun.type
import by.zalrezo.solranor.ui.imageviewer.ImageViewerActivity
import obbera.AdvertInsertionObbeRaFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ReplacementServer
import server.text

/**
 * Posting an ad as a user does, from the main screen's "Post ad", against the replacement server on its shipped
 * data: the category and its parameters, the title, description, price and location, photos uploaded to the
 * server; a missing title is answered beside its field, and the published advert joins the adverts with its photos
 * and shows, with them, in its category's listing and in My ads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class PostAdTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() {
        ReplacementServer.stop()
    }

    @Test
    fun postAdAsksForSignInThenPostsTheAdWithItsPhotos() {
        val main = ProgramRun.startToTheMainScreen()
        // signed out, "Post ad" asks for sign-in first; once signed in, the form loads
        val first = openPostAd(main)
        ProgramRun.idleUntil { shadowOf(ProgramRun.app).peekNextStartedActivity() != null }
        val login = shadowOf(ProgramRun.app).nextStartedActivity
        assertNotNull("the sign-in screen opens", login?.component)
        assertEquals("by.zalrezo.auth.ui.auth.AuthActivity", login?.component?.className)
        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        awaitForm(first)
        pickCategory(first, "Для дома", "Мебель")
        type(first, "Заголовок", TITLE)
        // leaving the form and coming back: what was typed is still there
        first.onBackPressedDispatcher.onBackPressed()
        assertTrue(ProgramRun.idleUntil { first.isFinishing })
        val form = openPostAd(main)
        awaitForm(form)
        assertEquals(TITLE, PostingRun.field(form, "Заголовок").editText.text.toString())
        assertTrue(ProgramRun.shows(form, "Мебель"))
        // the category's own parameters, from the data, join the form
        select(form, "Состояние", "Б/у")
        type(form, "Описание", "Дубовый стол 120x80, раскладывается до 160 см.")
        type(form, "Цена, р.", "120")
        select(form, "Область", "Минская область")
        select(form, "Город / Район", "Минск")

        // the photo picker lists the device's photos (its media store): one is picked and loaded into the form
        DevicePhotos.pick(form) { ProgramRun.click(form, "Add photos") }
        val images = ReplacementServer.data.uploads
        assertTrue("the photo is uploaded", ProgramRun.idleUntil { images.isNotEmpty() })
        // a tap on the uploaded photo opens it in the viewer
        assertTrue(ProgramRun.idleUntil { form.findViewById<View>(by.zalrezo.solranor.R.id.main_label)?.isShown == true })
        form.findViewById<View>(by.zalrezo.solranor.R.id.image).performClick()
        assertTrue("the viewer opens", ProgramRun.idleUntil {
            shadowOf(form).peekNextStartedActivity()?.component?.className == ImageViewerActivity::class.java.name
        })

        val before = ReplacementServer.data.records("adverts").size
        // the title left empty: the server's answer shows beside the field, nothing is kept
        type(form, "Заголовок", "")
        ProgramRun.click(form, "Post ad")
        assertTrue("the title's error shows", ProgramRun.idleUntil { ProgramRun.shows(form, "Заполните поле «Заголовок»") })
        assertEquals(before, ReplacementServer.data.records("adverts").size)

        type(form, "Заголовок", TITLE)
        ProgramRun.click(form, "Post ad")
        assertTrue("the advert is kept", ProgramRun.idleUntil { ReplacementServer.data.records("adverts").size == before + 1 })
        val advert = ReplacementServer.data.records("adverts").last()
        assertEquals("1001", advert.text("account_id"))
        assertEquals("3060", advert.text("category"))
        assertEquals(TITLE, advert.text("subject"))
        assertEquals("12000", advert.text("price_byn"))
        val parameters = advert.getAsJsonArray("ad_parameters").associate { it.asJsonObject.text("p") to it.asJsonObject.text("vl") }
        assertEquals("Б/у", parameters["condition"])
        assertEquals("Минск", parameters["area"])
        val path = advert.getAsJsonArray("images").single().asJsonObject.text("path")!!
        assertNotNull("the advert's photo is the uploaded one", images.keys.singleOrNull { it.endsWith(path) })
        // the success screen shows
        assertTrue(ProgramRun.idleUntil {
            form.supportFragmentManager.findFragmentById(by.zalrezo.solranor.R.id.content) is AdvertInsertionObbeRaFragment
        })
        ProgramRun.waitFor(form, form.getString(by.zalrezo.resources.R.string.vas_advert_on_moderation))
        ProgramRun.waitFor(form, "VIP на сутки")

        // back on the main screen, its category's listing shows the advert, and so does My ads: each loads its photo
        form.onBackPressedDispatcher.onBackPressed()
        shadowOf(main).clearNextStartedActivities()
        ProgramRun.click(main, "Для дома")
        getInstrumentation().callActivityOnNewIntent(main, ProgramRun.nextStartedActivity(main)!!)
        ProgramRun.waitFor(main, TITLE)
        assertTrue("the listing loads its photo", ProgramRun.idleUntil { ProgramRun.requested(path, "/list_thumbs/") })
        val myAds = MyAdsScreens.openMyAds(main)
        ProgramRun.waitFor(myAds, TITLE, 30)
        assertTrue("My ads loads its photo", ProgramRun.idleUntil { ProgramRun.requested(path, "/gallery/") })
    }

    @Test
    fun aClearedChoiceLeavesTheForm() {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        val first = openPostAd(main)
        awaitForm(first)
        pickCategory(first, "Для дома", "Мебель")
        select(first, "Состояние", "Б/у")
        // the row's clear icon: the choice is gone from the form, also when the form is opened again
        val titles = ArrayList<View>().also { first.window.decorView.findViewsWithText(it, "Состояние", View.FIND_VIEWS_WITH_TEXT) }
        val row = titles.map { it.parent as View }.single { it is SelectView }
        row.findViewById<View>(by.zalrezo.re.ui.R.id.icon).performClick()
        ProgramRun.idleUntil(2) { false }
        first.onBackPressedDispatcher.onBackPressed()
        assertTrue(ProgramRun.idleUntil { first.isFinishing })
        val form = openPostAd(main)
        awaitForm(form)
        assertTrue(ProgramRun.shows(form, "Мебель"))
        assertFalse(ProgramRun.shows(form, "Б/у"))
        ProgramRun.end()
    }

    private companion object {
        const val TITLE = "Стол раскладной"
    }
}
