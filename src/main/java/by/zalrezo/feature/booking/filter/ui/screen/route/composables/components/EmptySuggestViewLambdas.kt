package by.zalrezo.feature.booking.filter.ui.screen.route.composables.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.icons.basic.SearchIcon
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import app.icons3.Info
import icons.BasicIcons
import icons.IconHolderB
import app.theme.tokens.ZalrezoTheme as AppTheme

// Composable lambdas used by EmptySuggestView and its preview.
internal object EmptySuggestViewLambdas {
    /**
     * Draws a 32-unit search icon in the primary neutral tint; the receiver scope RowScope limits
     * where this lambda can be invoked.
     */
    val cardBox: @Composable RowScope.() -> Unit = {
        ZalrezoImageNew(
            imageVector = BasicIcons.SearchIcon,
            modifier = Modifier.size(32.dp),
            tint = AppTheme.colors.icon.neutral.primary
        )
    }

    /**
     * Same 32-unit size as cardBox but with the exclamation icon in the warning tint, so the two
     * differ only in icon and colour.
     */
    val preview: @Composable RowScope.() -> Unit = {
        ZalrezoImageNew(
            imageVector = IconHolderB.Sharp.Info,
            modifier = Modifier.size(32.dp),
            tint = AppTheme.colors.icon.accent.orange.base
        )
    }

    /**
     * Wrapping the no-op in remember keeps the same onClick instance across recompositions, so
     * EmptySuggestView sees an unchanged parameter.
     */
    val previewLambda: @Composable () -> Unit = {
        val onClick = remember { { } }
        EmptySuggestsView(
            isError = false,
            onRetry = onClick
        )
    }
}
