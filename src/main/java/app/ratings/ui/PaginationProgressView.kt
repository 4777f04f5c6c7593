/*
 * Shows a loader at the foot of the reviews list while a further page loads, followed by a fixed
 * 16dp spacer.
 */
package app.ratings.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import compose.widgets.dividers.ZalrezoSpacer as BackgroundSpacer
import designsystem.widgets.loader.ZalrezoProgressBox

@Composable
internal fun FeedbacksListingScreenPaginationProgress(
    modifier: Modifier = Modifier,
    topPadding: Dp = 24.dp,
) {
    // The caller's modifier and topPadding apply only to the loader and not to this Column, so the
    // trailing spacer sits outside that padding.
    Column {
        ZalrezoProgressBox(
            // Keeps the loader above the navigation bar
            modifier = modifier
                .fillMaxWidth()
                .padding(top = topPadding)
                .navigationBarsPadding(),
        )
        BackgroundSpacer(height = 16.dp)
    }
}
