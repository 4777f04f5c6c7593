package by.zalrezo.messaging

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.FragmentActivity
import by.zalrezo.app.ProgramRun
import by.zalrezo.messaging.MessagingJobsTest.Companion.openMessages
import by.zalrezo.messaging.MessagingJobsTest.Companion.openTheShopsConversation
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ReplacementServer
import server.text

/**
 * The conversation screen's actions (block the other side, delete the conversation, mark it unread) on the shipped
 * conversation.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationActionsJobTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() {
        ProgramRun.end()
        ReplacementServer.stop()
    }

    /**
     * From the conversation's action sheet: blocking the shop is kept by the server and the screen says so; deleting
     * the conversation (after its confirmation) takes it out of the user's inbox on the server and on the screen.
     */
    @Test
    fun theActionsBlockTheOtherSideAndDeleteTheConversation() {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        val conversation = openTheShopsConversation(main)

        actions(conversation, "Block user")
        assertTrue("the server keeps the block", ProgramRun.idleUntil(30) { blocks("1001", "1002") })
        assertTrue("the screen says so", ProgramRun.idleUntil { conversation.findViewById<View>(R.id.blocked).isShown })

        actions(conversation, "Delete conversation")
        ProgramRun.waitFor(conversation, conversation.getString(R.string.mes_conversation_delete_conversations_title))
        ProgramRun.click(conversation, conversation.getString(R.string.mes_conversation_delete_conversations_positive_button))
        assertTrue("the server takes it out of the inbox", ProgramRun.idleUntil(30) { deletedBy("1001") })
        openMessages(main)
        assertTrue("the inbox no longer lists it", ProgramRun.idleUntil(30) { !ProgramRun.shows(main, "Tech Corner") })
    }

    /** "Mark as unread" from the same sheet: the server keeps the mark for the user, and the conversation screen closes. */
    @Test
    fun markAsUnreadIsKeptAndClosesTheConversation() {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        val conversation = openTheShopsConversation(main)

        actions(conversation, conversation.getString(R.string.mes_conversation_action_mark_as_unread))
        assertTrue("the server keeps the mark", ProgramRun.idleUntil(30) { holds("marked_unread_by", "1001") })
        assertTrue("the screen closes", ProgramRun.idleUntil { conversation.isFinishing })
    }

    /** Opens the toolbar's action sheet (its rightmost button, an icon without text) and taps the action named [action]. */
    private fun actions(conversation: FragmentActivity, action: String) {
        val toolbar = IntArray(2).also { conversation.findViewById<View>(R.id.toolbar).getLocationInWindow(it) }[1] +
            conversation.findViewById<View>(R.id.toolbar).height
        val more = ProgramRun.nodes(conversation).filter { SemanticsActions.OnClick in it.config && it.boundsInWindow.bottom <= toolbar }
            .maxBy { it.boundsInWindow.right }
        more.config[SemanticsActions.OnClick].action!!.invoke()
        ProgramRun.waitFor(conversation, action)
        ProgramRun.click(conversation, action)
    }

    private fun blocks(by: String, user: String) = synchronized(ReplacementServer.data) {
        ReplacementServer.data.records("messaging_blocks").any { it.text("by") == by && it.text("user") == user }
    }

    private fun deletedBy(account: String) = holds("deleted_by", account)

    /** Whether the shipped conversation's list [field] of the server holds [account]. */
    private fun holds(field: String, account: String) = synchronized(ReplacementServer.data) {
        ReplacementServer.data.find("conversations", "c1", "conversation_id")!!.getAsJsonArray(field).any { it.asString == account }
    }
}
