package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import app.theme.tokens.ZalrezoTheme

/**
 * [PullToRefreshBox] wrapper styled with Zalrezo theme colors.
 *
 * The caller owns the [PullToRefreshState] and the refresh binding:
 *
 *   * [refreshing] — whether the indicator shows the refreshing state.
 *   * [refreshAction] — the suspend call the wrapper launches in a
 *     composition-scoped coroutine when the user pulls to refresh.
 *
 * The indicator is the default [PullToRefreshDefaults.Indicator],
 * aligned to the top center and tinted with Zalrezo theme colors.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZalrezoPullToRefreshBox(
    modifier: Modifier = Modifier,
    refreshing: Boolean,
    state: PullToRefreshState,
    refreshAction: suspend () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    // The scope is tied to this composition, so a refresh still running when the box leaves
    // composition is cancelled.
    val scope = rememberCoroutineScope()
    // PullToRefreshBox takes a plain callback, so the suspend action is launched here; each pull
    // starts a new coroutine and earlier ones are not cancelled.
    val onRefresh: () -> Unit = {
        scope.launch { refreshAction() }
        Unit
    }
    // The indicator only follows [refreshing]; the caller must set it true while the action runs
    // and back to false when done.
    PullToRefreshBox(
        isRefreshing = refreshing,
        onRefresh = onRefresh,
        modifier = modifier,
        state = state,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = state,
                isRefreshing = refreshing,
                modifier = Modifier
                    .align(Alignment.TopCenter),
                containerColor = ZalrezoTheme.colors.background.surface.primary,
                color = ZalrezoTheme.colors.background.specialTableContainer,
            )
        },
        content = content,
    )
}
