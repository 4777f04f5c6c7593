package by.zalrezo.feature.booking.filter.ui.screen.route.composables.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.t
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.icons.basic.SearchIcon
import by.zalrezo.compose.ui.theme.widgets.IconImage
import app.icons3.ExclamationIcon
import icons.AppIcons
import app.theme.tokens.ZalrezoTheme as AppTheme
import w1.i_2

// Composable lambdas used by EmptySuggestView and its preview.
internal object EmptySuggestViewLambdas {
    /**
     * Draws a 32-unit search icon in the primary neutral tint; the receiver scope RowScope limits
     * where this lambda can be invoked.
     */
    val cardBox: @Composable RowScope.() -> Unit = {
        IconImage(
            icon = AppIcons.SearchIcon,
            modifier = Modifier.t(i_2(32f)),
            tintColor = AppTheme.colors.icon.neutral.primary
        )
    }

    /**
     * Same 32-unit size as cardBox but with the exclamation icon in the warning tint, so the two
     * differ only in icon and colour.
     */
    val preview: @Composable RowScope.() -> Unit = {
        IconImage(
            icon = AppIcons.Extra.ExclamationIcon,
            modifier = Modifier.t(i_2(32f)),
            tintColor = AppTheme.colors.icon.status.warning.main
        )
    }

    /**
     * Wrapping the no-op in remember keeps the same onClick instance across recompositions, so
     * EmptySuggestView sees an unchanged parameter.
     */
    val previewLambda: @Composable () -> Unit = {
        val onClick = remember { { } }
        EmptySuggestView(
            onClick = onClick,
            isInteractionEnabled = true
        )
    }
}
