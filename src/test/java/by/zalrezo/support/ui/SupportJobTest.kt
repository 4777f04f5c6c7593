package by.zalrezo.support.ui

import android.app.Activity
import by.zalrezo.app.ProgramRun
import by.zalrezo.resources.R
import by.zalrezo.support.ui.chat.TalkMeChatActivity
import com.sofit.onlinechatsdk.ChatView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.ReplacementServer

/** Support as the signed-in Anna (1001) opens it: its chat item opens the chat screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class SupportJobTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() {
        ProgramRun.end()
        ReplacementServer.stop()
    }

    @Test
    fun theSupportChatOpensForTheAccount() {
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        ProgramRun.pauseFrames()
        val support = ProgramRun.open<Activity>(ProgramRun.app.mediator.supportIntentProvider.createIntent(main))
        ProgramRun.waitFor(support, support.getString(R.string.support_chat))
        ProgramRun.click(support, support.getString(R.string.support_chat))
        val intent = ProgramRun.nextStartedActivity(support)!!
        assertEquals(TalkMeChatActivity::class.java.name, intent.component?.className)
        val chat = ProgramRun.open<Activity>(intent)
        // the chat widget is the SDK's stand-in (stubs/com/sofit/onlinechatsdk): its page needs a domain and widget id
        // that nothing here gives, so it loads nothing and says what it is
        assertNotNull(chat.findViewById<ChatView>(by.zalrezo.support.R.id.support_talkme_chat_view))
        ProgramRun.waitFor(chat, "a stand-in of the chat SDK")
    }
}
