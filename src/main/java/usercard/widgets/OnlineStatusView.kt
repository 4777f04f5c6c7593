/*
 * Draws an online-status dot: an outer circle in the primary background color, and inside it a
 * green circle that fills the area left after the padding modifier. The padding sets the width of
 * the visible ring, so the defaults (16dp size, 3dp padding) give a 10dp green dot inside a 3dp
 * ring.
 */
package usercard.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground as shapedBackground
import app.theme.tokens.ZalrezoTheme as AppTheme

/**
 * Indicator of user online-status with optional padding.
 *
 * @param size Full component size.
 */
@Composable
fun OnlineStatusView(
    modifier: Modifier = Modifier,
    padding: Modifier = Modifier.padding(3.dp),
    size: Dp = 16.dp,
) {
    // The size and background come before then(padding), so the outer circle covers the full size
    // and only the inner content is inset.
    Box(
        modifier = modifier
            .size(size)
            .shapedBackground(
                color = AppTheme.colors.background.primary, shape = AppTheme.shapes.circle
            )
            .then(padding),
        contentAlignment = Alignment.Center
    ) {
        // fillMaxSize takes whatever space the padding leaves, so passing a bare Modifier as
        // padding makes the green circle cover the whole outer circle.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .shapedBackground(
                    color = AppTheme.colors.background.accent.green.base, shape = AppTheme.shapes.circle
                )
        )
    }
}
