/*
 * Keeps composable lambdas as object properties, so callers reuse one instance instead of building
 * a new lambda on each recomposition. One draws the cancellation info screen with no entries, and
 * the other supplies the label for an outline button.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.toTextStyle

// Shared composable lambdas of the booking cancellation info screen.
internal object BookingCancellationInfoSingletons {

    /**
     * Passes an empty entry list and click handlers that do nothing, so this lambda needs no
     * caller data.
     */
    val emptyListLambda: @Composable () -> Unit = {
        BookingCancellationInfoScreen(
            cancellationInfo = emptyList(),
            onFriendsClick = { },
            onDeclareClick = { },
        )
    }

    // Content of the outline "understand" button.
    val understandButtonLambda: @Composable RowScope.() -> Unit = {
        zalrezoText(
            stringResource(R.string.understand),
            color = KufarTheme.colors.button.outline.content,
            style = toTextStyle(
                KufarTheme.typography.button,
            ),
        )
    }
}
