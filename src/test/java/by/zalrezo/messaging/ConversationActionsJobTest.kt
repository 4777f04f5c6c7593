package by.zalrezo.messaging

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.di2.AppComponent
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

/** The conversation screen's actions (block the other side, delete the conversation) on the shipped conversation. */
@RunWith(RobolectricTestRunner::class)
class ConversationActionsJobTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() {
        if (AppComponent.get(ProgramRun.app).authorizationApi.isLoggedIn()) ProgramRun.signOut()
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
        textView(openDialog(conversation), "Delete").performClick()
        assertTrue("the server takes it out of the inbox", ProgramRun.idleUntil(30) { deletedBy("1001") })
        openMessages(main)
        assertTrue("the inbox no longer lists it", ProgramRun.idleUntil(30) { !ProgramRun.shows(main, "Tech Corner") })
    }

    /** Opens the toolbar's action sheet (its rightmost button) and taps the action named [action]. */
    private fun actions(conversation: FragmentActivity, action: String) {
        val toolbar = nodes(conversation.findViewById(R.id.toolbar)).filter { SemanticsActions.OnClick in it.config }
        click(toolbar.maxBy { it.boundsInRoot.right })
        val sheet = openDialog(conversation)
        assertTrue("the sheet offers $action", ProgramRun.idleUntil { nodeShowing(sheet, action) != null })
        var node = nodeShowing(sheet, action)
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        click(node!!)
    }

    /** The window of the dialog the conversation screen shows last (ProgramRun reads the screen's own window only). */
    private fun openDialog(conversation: FragmentActivity): View {
        var dialog: DialogFragment? = null
        assertTrue(ProgramRun.idleUntil {
            dialog = conversation.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<DialogFragment>().lastOrNull { it.dialog?.isShowing == true }
            dialog != null
        })
        return dialog!!.dialog!!.window!!.decorView
    }

    private fun nodes(root: View): List<SemanticsNode> {
        fun roots(view: View): List<ViewRootForTest> =
            listOfNotNull(view as? ViewRootForTest) + ((view as? ViewGroup)?.children?.flatMap { roots(it) }.orEmpty())
        return roots(root).onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
    }

    private fun nodeShowing(root: View, text: String) = nodes(root).firstOrNull { node ->
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { it.text == text }
    }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun textView(root: View, text: String): View {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> view.children.firstNotNullOfOrNull { find(it) }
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
