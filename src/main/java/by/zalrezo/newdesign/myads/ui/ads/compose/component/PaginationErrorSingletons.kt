/*
 * Holds composable lambdas for the pagination error state: retryButton draws the centered
 * try-again label in the app theme's primary text color and B2 style, and retryAction renders
 * PaginationError.
 */
package by.zalrezo.newdesign.myads.ui.ads.compose.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTheme
import by.zalrezo.resources.R

object PaginationErrorSingletons {
    val retryButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.myads_try_again),
            modifier = Modifier,
            color = AppTheme.color.primaryText,
            textAlign = TextAlign.Center,
            style = AppTheme.style.B2
        )
    }

    /**
     * The retry callback is empty, so pressing retry here triggers nothing.
     */
    val retryAction: @Composable () -> Unit = {
        PaginationError(
            onRetry = { },
        )
    }
}
