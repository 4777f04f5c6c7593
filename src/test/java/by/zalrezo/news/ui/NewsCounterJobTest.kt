/*
 * Checks that the Profile tab's notifications row shows the signed-in account's count of unread
 * notifications. The expected count comes from the replacement server's shipped data: records for
 * account 1001 whose "is_read" is "false". The test then starts the program, signs Anna in and
 * switches the bottom navigation to the profile tab. It finds the Compose node showing the
 * notifications title and reads the texts of its parent.
 */
package by.zalrezo.news.ui

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import by.zalrezo.app.ProgramRun
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.NewsRoutes
import server.ReplacementServer
import server.text

/** The Profile tab's menu counts the signed-in account's unread notifications on its news row. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class NewsCounterJobTest {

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
    fun theMenuCountsTheUnreadNotifications() {
        // The read is locked on the shared data, as the other job tests do when they read or
        // change it.
        val unread = synchronized(ReplacementServer.data) {
            ReplacementServer.data.records(NewsRoutes.NEWS).count { it.text("account_id") == "1001" && it.text("is_read") == "false" }
        }
        // This pins the shipped data, so a change to it fails here rather than in the row check.
        assertEquals("the shipped data: Anna has two unread notifications", 2, unread)
        val main = ProgramRun.startToTheMainScreen()
        ProgramRun.signIn("anna@example.com", "anna-secret-1")
        ProgramRun.pauseFrames()
        main.findViewById<BottomNavigationView>(by.zalrezo.main.R.id.bottom_navigation).selectedItemId =
            by.zalrezo.main.R.id.menu_profile
        ProgramRun.waitFor(main, "Anna")
        val title = main.getString(by.zalrezo.resources.R.string.menu_notifications)
        // the news row (the menu's Compose row that shows its title) and the texts of that row: its title and counter
        val row = {
            ProgramRun.nodes(main).firstOrNull { node -> node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { it.text == title } }
                ?.parent?.let(::texts).orEmpty()
        }
        // The row is read again on each round; when the wait fails, the message shows the texts
        // last seen, for example ["<title>", "2"].
        assertTrue(row().toString(), ProgramRun.idleUntil(20) { row() == listOf(title, "$unread") })
    }

    /**
     * Collects texts depth-first: the node's own texts first, then each child's in order. The
     * title therefore comes before the counter when the title node is the earlier child.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } + node.children.flatMap(::texts)
}
