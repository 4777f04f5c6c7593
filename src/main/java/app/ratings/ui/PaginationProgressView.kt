package app.ratings.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.g
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import compose.widgets.dividers.ZalrezoSpacer as BackgroundSpacer
import designsystem.widgets.loader.ProgressLoader

/**
 * Footer loader shown while the next page loads; topPadding sets its gap from the last item, 24dp
 * by default.
 */
@Composable
internal fun FeedbacksListingScreenPaginationProgress(
    modifier: Modifier = Modifier,
    topPadding: Dp = 24.dp,
) {
    Column {
        ProgressLoader(
            // g() applies the window insets padding
            modifier = modifier
                .fillMaxWidth()
                .padding(top = topPadding)
                .g(),
        )
        BackgroundSpacer(height = 16.dp)
    }
}
