package by.zalrezo.vas.ui.screen.raltavio.history.compose.components

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.semantics.SemanticsActions
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.app.ProgramRun
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import raltavio.history.intent.HistoryListItem
import raltavio.history.intent.RaltaVioHistoryState

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RaltaVioHistoryListBlockTest {

    // While the next page loads (the screen's state then has the filter off), the list ends in a loader row.
    @Test
    fun aLoadingPageAddsTheLoaderRow() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val state = RaltaVioHistoryState(
            items = listOf(HistoryListItem.HeaderDate("2023-06-08"), HistoryListItem.HeaderDate("2023-06-09")),
            loading = true,
            filterEnabled = false,
        )
        activity.setContent {
            ZalrezoTheme {
                Box { RaltaVioHistoryListBlock(state) {} }
            }
        }
        ShadowLooper.idleMainLooper()

        // The list's rows: the first index it cannot scroll to
        val scrollTo = ProgramRun.nodes(activity)
            .first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!
        val rows = generateSequence(0) { it + 1 }.first { runCatching { scrollTo(it) }.isFailure }
        // top spacer, filter block, two dates, loader
        assertEquals(5, rows)
    }
}
