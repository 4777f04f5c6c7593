package by.zalrezo.adview

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import by.zalrezo.app.ProgramRun
import by.zalrezo.complaint.ui.complaint.ComplainActivity
import by.zalrezo.complaint.ui.reasons.ReasonActivity
import by.zalrezo.resources.R as ResourcesR
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.AdViewRoutes
import server.ReplacementServer
import server.text

/**
 * Reporting an advert from the ad view, as a user runs it against the replacement server's shipped data (its own
 * class: in a test that follows others in one JVM, the text typed into the form's Compose field never reached
 * the screen; the cause was not found).
 */
@RunWith(RobolectricTestRunner::class)
class AdViewComplaintJobTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
        ProgramRun.pauseFrames()
    }

    @After
    fun stopServer() {
        ProgramRun.end()
        ReplacementServer.stop()
    }

    /**
     * Signed in as the shop, Anna's wardrobe is reported: the send button stays off while the comment is empty,
     * the form says that a reason is needed until one is picked on the reasons screen, and the sent complaint is
     * kept on the server; the form of a second complaint about it says that one is already filed.
     */
    @Test
    fun complaintIsSentAndKept() {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("shop@example.com", "shop-secret-2")
        val view = openAdvert(main, "7001")
        tapRow(view, main.getString(ResourcesR.string.adview_complain))
        val complain = ProgramRun.open<FragmentActivity>(ProgramRun.started(view) { it.component != null }!!)
        assertEquals(ComplainActivity::class.java, complain.javaClass)
        val send = main.getString(ResourcesR.string.complaint_send)
        ProgramRun.waitFor(complain, send)
        assertTrue("the name of the account", ProgramRun.shows(complain, "Tech Corner"))
        assertFalse("no comment yet: the button is off", sendEnabled(complain, send))

        typeInto(complain, main.getString(ResourcesR.string.complaint_description_hint), "The wardrobe is sold")
        assertTrue(ProgramRun.idleUntil { sendEnabled(complain, send) })
        ProgramRun.click(complain, send)
        ProgramRun.waitFor(complain, main.getString(ResourcesR.string.complaint_unselected_reason_error))
        assertTrue(ReplacementServer.data.records(AdViewRoutes.COMPLAINTS).isEmpty())

        ProgramRun.click(complain, main.getString(ResourcesR.string.complaint_reason_hint))
        val reasons = ProgramRun.open<Activity>(ProgramRun.started(complain) { it.component != null }!!)
        assertEquals(ReasonActivity::class.java, reasons.javaClass)
        val reason = main.getString(ResourcesR.string.complaint_reason_wrong_category)
        ProgramRun.waitFor(reasons, reason)
        ProgramRun.click(reasons, reason)
        assertTrue(ProgramRun.idleUntil { reasons.isFinishing })
        shadowOf(complain).receiveResult(Intent(complain, ReasonActivity::class.java), Activity.RESULT_OK, shadowOf(reasons).resultIntent)
        ProgramRun.waitFor(complain, reason)
        // opened again with that reason checked, back at the top level closes the reasons screen
        ProgramRun.click(complain, reason)
        val reopened = ProgramRun.open<ReasonActivity>(ProgramRun.started(complain) { it.component != null }!!)
        ProgramRun.waitFor(reopened, reason)
        reopened.onBackPressedDispatcher.onBackPressed()
        assertTrue("back closes the reasons screen", ProgramRun.idleUntil { reopened.isFinishing })

        ProgramRun.click(complain, send)
        assertTrue(ProgramRun.idleUntil { ReplacementServer.data.records(AdViewRoutes.COMPLAINTS).isNotEmpty() })
        val kept = ReplacementServer.data.records(AdViewRoutes.COMPLAINTS).single()
        assertEquals("7001", kept.text("ad_id"))
        assertEquals("1002", kept.text("account_id"))
        assertEquals(reason, kept.text("subject"))
        assertTrue(kept.text("comment.body").orEmpty().contains("The wardrobe is sold"))
        ProgramRun.waitFor(complain, main.getString(ResourcesR.string.complaint_send_title))

        // a second complaint about it: the server answers that one is filed, and the form says so
        tapRow(view, main.getString(ResourcesR.string.adview_complain))
        val again = ProgramRun.open<FragmentActivity>(ProgramRun.started(view) { it.component != null }!!)
        ProgramRun.waitFor(again, main.getString(ResourcesR.string.complaint_error_already_created_title))
    }
}
