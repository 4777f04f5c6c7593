package by.zalrezo.solranor.ui.adinsertion

import by.zalrezo.app.ProgramRun
import by.zalrezo.solranor.ui.adinsertion.PostingRun.awaitForm
import by.zalrezo.solranor.ui.adinsertion.PostingRun.shows
import by.zalrezo.solranor.ui.adinsertion.PostingRun.tap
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
 * Editing an advert as its seller does: my ads' Edit opens the ad insertion filled from the replacement server, and
 * the change saved changes the advert there.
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
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        // my ads' Edit opens the ad insertion through the program's navigator
        val intent = by.zalrezo.solranor.AdvertInsertionFeatureApiAndroid().createEditIntent(main, 7004, false, 7004)
        val form = ProgramRun.open<AdvertInsertionActivity>(intent)
        awaitForm(form)
        // filled from the server
        assertEquals("Сервиз чайный на 6 персон", PostingRun.field(form, "Заголовок").editText.text.toString())
        assertEquals("90", PostingRun.field(form, "Цена, р.").editText.text.toString())
        assertTrue(shows(form.window.decorView, "Борисов"))
        type(form, "Цена, р.", "75")
        tap(form.window.decorView, "Save changes")
        val advert = { ReplacementServer.data.find("adverts", "7004", "ad_id")!! }
        assertTrue("the change is saved", ProgramRun.idleUntil { advert().text("price_byn") == "7500" })
        assertEquals("Сервиз чайный на 6 персон", advert().text("subject"))
        assertEquals("2026-12-08T20:15:00+03:00", advert().text("list_time"))
        assertTrue(ProgramRun.idleUntil {
            form.supportFragmentManager.findFragmentById(by.zalrezo.solranor.R.id.content) is AdvertInsertionObbeRaFragment
        })
    }
}
