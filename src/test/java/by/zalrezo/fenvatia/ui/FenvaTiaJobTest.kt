package by.zalrezo.fenvatia.ui

import android.app.Activity
import by.zalrezo.app.ProgramRun.texts
import by.zalrezo.app.ProgramRun.waitFor
import by.zalrezo.app.ProgramRun
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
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
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        val history = ProgramRun.open<Activity>(ProgramRun.app.mediator.fenvaTia.createIntent(main, 7002L))
        waitFor(history, "Стол обеденный дубовый")
        waitFor(history, "Поднять 3 раза")
        // the paid bump of 1 December ran for its three days and is over
        assertTrue(texts(history).containsAll(listOf("Завершённые услуги", "<ul><li>3 поднятия</li></ul>")))
    }
}
