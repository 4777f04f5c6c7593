package by.zalrezo.news.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import by.zalrezo.app.ProgramRun
import by.zalrezo.splash.ui.SplashScreenActivity
import org.robolectric.Robolectric
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ReplacementServer

/** The news screen: the signed-in account's notifications from the server, read and unread. */
@RunWith(RobolectricTestRunner::class)
class NewsJobTest {

    @Before
    fun startServer() {
        ReplacementServer.start()
    }

    @After
    fun stopServer() {
        ReplacementServer.stop()
    }

    @Test
    fun theAccountsNotificationsShow() {
        // the process start and the splash; the main screen is left unopened (its advert widgets don't inflate yet
        // for a signed-in user), the news screen opens as its menu opens it
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        assertTrue(ProgramRun.nextStartedActivity(splash) != null)
        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        val news = ProgramRun.open<NewsActivity>(Intent(ProgramRun.app, NewsActivity::class.java))
        val recycler = news.findViewById<RecyclerView>(by.zalrezo.news.R.id.recycler)
        assertTrue("the list shows", ProgramRun.idleUntil { texts(recycler).any { it == "Your ad is live" } })
        val shown = texts(recycler)
        assertTrue(shown.toString(), shown.containsAll(listOf("Your ad is live", "New features", "Welcome")))
        assertTrue("another account's notification shows: $shown", "Your shop page" !in shown)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
