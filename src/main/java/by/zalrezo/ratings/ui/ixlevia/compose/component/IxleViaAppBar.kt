package by.zalrezo.ratings.ui.ixlevia.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import by.zalrezo.compose.designsystem.widgets.appbar.ZalrezoAppBar
import by.zalrezo.compose.designsystem.widgets.appbar.ZalrezoAppbarHideScreenType
import ixlevia.IxleViaScreenState
import by.zalrezo.resources.R

@Composable
internal fun IxleViaAppBar(state: IxleViaScreenState, hideScreenAction: () -> Unit) {
    // Loading shows the bar with an empty title, a non-empty buyers list shows the titled bar, and
    // otherwise no bar is drawn, so disabled buyers alone never get an app bar.
    val title: String? = when {
        state.isLoading -> ""
        state.buyers.isNotEmpty() -> stringResource(R.string.ratings_pick_buyer_title)
        else -> null
    }

    // A null title skips ZalrezoAppBar entirely, so the screen then has no close action from this
    // bar.
    title?.let {
        ZalrezoAppBar(
            title = it,
            hideScreenType = ZalrezoAppbarHideScreenType.CLOSE,
            hideScreenAction = hideScreenAction,
        )
    }
}
