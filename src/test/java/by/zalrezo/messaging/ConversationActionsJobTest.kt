package by.zalrezo.messaging

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import by.zalrezo.app.ProgramRun
import by.zalrezo.messaging.MessagingJobsTest.Companion.clickCompose
import by.zalrezo.messaging.MessagingJobsTest.Companion.click
import by.zalrezo.messaging.MessagingJobsTest.Companion.clickables
import by.zalrezo.messaging.MessagingJobsTest.Companion.composeTexts
import by.zalrezo.messaging.MessagingJobsTest.Companion.signIn
import by.zalrezo.messaging.MessagingJobsTest.Companion.viewTexts
import by.zalrezo.messaging.MessagingJobsTest.Companion.waitFor
import by.zalrezo.messaging.ui.conversation.ConversationActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ReplacementServer
import server.text

/** The conversation screen's actions (block the other side, delete the conversation) on the shipped conversation. */
@RunWith(RobolectricTestRunner::class)
class ConversationActionsJobTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() {
        ReplacementServer.stop()
    }

    /**
     * From the conversation's action sheet: blocking the shop is kept by the server and the screen says so; deleting
     * the conversation (after its confirmation) takes it out of the user's inbox on the server and on the screen.
     */
    @Test
    fun theActionsBlockTheOtherSideAndDeleteTheConversation() {
        val main = ProgramRun.startToTheMainScreen()
        signIn("anna@example.com", "anna-secret-1")
        main.findViewById<BottomNavigationView>(by.zalrezo.main.R.id.bottom_navigation).selectedItemId = by.zalrezo.main.R.id.menu_messages
        assertTrue(waitFor(30) { "Tech Corner" in composeTexts(main) })
        clickCompose(main, "Tech Corner")
        val conversation = ProgramRun.open<FragmentActivity>(ProgramRun.nextStartedActivity(main)!!)
        assertEquals(ConversationActivity::class.java, conversation.javaClass)
        assertTrue(waitFor(30) { "Yes, you can pick it up today in our shop." in viewTexts(conversation.window.decorView) })

        actions(conversation, "Block user")
        assertTrue("the server keeps the block", waitFor(30) { blocks("1001", "1002") })
        assertTrue("the screen says so", waitFor { conversation.findViewById<View>(R.id.blocked).isShown })

        actions(conversation, "Delete conversation")
        val confirm = openDialog(conversation)
        val delete = textView(confirm, "Delete")
        delete.performClick()
        assertTrue("the server takes it out of the inbox", waitFor(30) { deletedBy("1001") })
        main.findViewById<BottomNavigationView>(by.zalrezo.main.R.id.bottom_navigation).selectedItemId = by.zalrezo.main.R.id.menu_messages
        assertTrue("the inbox no longer lists it", waitFor(30) { "Tech Corner" !in composeTexts(main) })
    }

    /** Opens the toolbar's action sheet (its rightmost button) and taps the action named [action]. */
    private fun actions(conversation: FragmentActivity, action: String) {
        val toolbar = conversation.findViewById<View>(R.id.toolbar)
        click(clickables(toolbar).maxBy { it.boundsInRoot.right })
        val sheet = openDialog(conversation)
        assertTrue("the sheet offers $action", waitFor { action in composeTexts(sheet) })
        clickCompose(sheet, action)
    }

    /** The window of the dialog the conversation screen shows last. */
    private fun openDialog(conversation: FragmentActivity): View {
        var dialog: DialogFragment? = null
        assertTrue(waitFor {
            dialog = conversation.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<DialogFragment>().lastOrNull { it.dialog?.isShowing == true }
            dialog != null
        })
        return dialog!!.dialog!!.window!!.decorView
    }

    private fun textView(root: View, text: String): View {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(root)!!
    }

    private fun blocks(by: String, user: String) = synchronized(ReplacementServer.data) {
        ReplacementServer.data.records("messaging_blocks").any { it.text("by") == by && it.text("user") == user }
    }

    private fun deletedBy(account: String) = synchronized(ReplacementServer.data) {
        ReplacementServer.data.find("conversations", "c1", "conversation_id")!!.getAsJsonArray("deleted_by").any { it.asString == account }
    }
}
