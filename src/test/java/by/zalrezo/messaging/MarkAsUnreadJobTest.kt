package by.zalrezo.messaging

import by.zalrezo.app.ProgramRun
import by.zalrezo.messaging.ConversationActionsJobTest.Companion.actions
import by.zalrezo.messaging.ConversationActionsJobTest.Companion.holds
import by.zalrezo.messaging.MessagingJobsTest.Companion.openTheShopsConversation
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ReplacementServer

/**
 * "Mark as unread" from the conversation's action sheet, in a class of its own (each test class gets its own JVM): a
 * second program start in one JVM finds the first start's messaging socket client still running against the stopped
 * server (nothing tears messaging down at sign-out: ZalrezoMessagingServiceAuthRepository, the account observer that
 * would, is registered nowhere), and its inbox or its actions at times got no answer.
 */
@RunWith(RobolectricTestRunner::class)
class MarkAsUnreadJobTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() {
        ProgramRun.end()
        ReplacementServer.stop()
    }

    /** "Mark as unread" from the action sheet: the server keeps the mark for the user, and the conversation screen closes. */
    @Test
    fun markAsUnreadIsKeptAndClosesTheConversation() {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        val conversation = openTheShopsConversation(main)

        actions(conversation, conversation.getString(R.string.mes_conversation_action_mark_as_unread))
        assertTrue("the server keeps the mark", ProgramRun.idleUntil(30) { holds("marked_unread_by", "1001") })
        assertTrue("the screen closes", ProgramRun.idleUntil { conversation.isFinishing })
    }
}
