package by.zalrezo.fenvatia.ui

import android.app.Activity
import by.zalrezo.app.ProgramRun.click
import by.zalrezo.app.ProgramRun.texts
import by.zalrezo.app.ProgramRun.waitFor
import by.zalrezo.app.ProgramRun
import by.zalrezo.vas.ui.VasScreens.signedIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.MyAdsRoutes
import server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp") // a tall screen, so the list composes the services under the advert
class FenvaTiaJobTest {

    @Before
    fun start() {
        ReplacementServer.start()
    }

    @After
    fun stop() {
        ProgramRun.end()
        ReplacementServer.stop()
    }

    // The VAS history of one of my adverts lists the paid services the server keeps for it.
    @Test
    fun historyListsThePaidServices() {
        val history = signedIn<Activity> { ProgramRun.app.mediator.fenvaTia.createIntent(it, 7002L) }
        waitFor(history, "Стол обеденный дубовый")
        waitFor(history, "520 р.") // the advert as My ads has it
        waitFor(history, "Поднять 3 раза")
        // the paid bump of 1 December ran for its three days and is over; the app's formatter writes the services as an
        // HTML list (FenvaTiaFormatter.formatParams), which the row prints as it is (toAnnotatedString wraps plain text)
        assertTrue(texts(history).containsAll(listOf("Завершённые услуги", "<ul><li>3 поднятия</li></ul>")))
    }

    // Activating a deactivated advert without a bump from its history loads the history again, with the advert active.
    @Test
    fun activationReloadsTheHistory() {
        ProgramRun.pauseFrames() // the loading's endless animation runs only as the clock moves
        synchronized(ReplacementServer.data) {
            ReplacementServer.data.find(MyAdsRoutes.ADVERTS, "7002", "ad_id")!!.addProperty(MyAdsRoutes.STATE, "deactivated")
        }
        val history = activationAsked()
        click(history, "Activate without bump", 1) // the sheet's
        waitFor(history, "Поднять 3 раза") // the history is shown again, not the loading
        click(history, "Active")
        waitFor(history, "Продвинуть объявление") // the advert is active now
    }

    // An activation that the server refuses (the advert was deleted meanwhile) shows the error, not an endless loading.
    @Test
    fun refusedActivationShowsTheError() {
        ProgramRun.pauseFrames()
        val advert = synchronized(ReplacementServer.data) {
            ReplacementServer.data.find(MyAdsRoutes.ADVERTS, "7002", "ad_id")!!.apply { addProperty(MyAdsRoutes.STATE, "deactivated") }
        }
        val history = activationAsked()
        synchronized(ReplacementServer.data) { advert.addProperty(MyAdsRoutes.STATE, "deleted") }
        click(history, "Activate without bump", 1)
        waitFor(history, "Something went wrong")
    }

    /** The history of the deactivated advert 7002, with the sheet that its "Activate without bump" opens. */
    private fun activationAsked(): Activity {
        val history = signedIn<Activity> { ProgramRun.app.mediator.fenvaTia.createIntent(it, 7002L) }
        waitFor(history, "Поднять 3 раза")
        click(history, "Active") // no active services: the tab offers to activate the advert
        waitFor(history, "Activate without bump")
        click(history, "Activate without bump")
        waitFor(history, "Объявление может затеряться среди других") // the sheet that asks to bump too
        return history
    }
}
