package by.zalrezo.profile.ui

import by.zalrezo.app.ProgramRun
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.alvotia.belarus.mediator.MediatorZalrezo
import server.ReplacementServer

/**
 * The profile editor, as the router of the older screens opens it: its fragment takes its graph from the
 * application's "DaggerComponentsFactory" service and shows the signed-in account that the server gives.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {

    @Before
    fun start() {
        ReplacementServer.start()
    }

    @After
    fun stop() {
        ProgramRun.end()
        ReplacementServer.stop()
    }

    @Test
    fun theProfileScreenGetsItsGraphFromTheApplicationAndShowsTheAccount() {
        ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("shop@example.com", "shop-secret-2")
        val activity = ProgramRun.open<ProfileActivity>(MediatorZalrezo.profile().intent(ProgramRun.app))
        ProgramRun.waitFor(activity, "Tech Corner")
    }
}
