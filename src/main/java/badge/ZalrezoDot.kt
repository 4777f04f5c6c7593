/*
 * Draws a filled circular dot of a given size and colour, placed inside an outer Box by the given
 * alignment. The caller's modifier goes on the outer Box, and the dot's own padding, size and
 * colour go on the inner one.
 */
package badge

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import app.theme.tokens.ZalrezoTheme

@Composable
fun ZalrezoDot(
    modifier: Modifier = Modifier,
    size: Dp = DEFAULT_DOT_SIZE,
    padding: PaddingValues = PaddingValues(0.dp),
    color: Color = ZalrezoTheme.colors.background.inverse.primary,
    alignment: Alignment = Alignment.Center
) {
    Box(
        contentAlignment = alignment,
        modifier = modifier
    ) {
        // Padding comes before size, so it adds space around the dot without shrinking it: the
        // default 20.dp with PaddingValues(4.dp) takes up 28.dp across.
        Box(
            modifier = Modifier
                .padding(padding)
                .size(DpSize(size, size))
                .zalrezoBackground(color = color, shape = ZalrezoTheme.shapes.circle)
        )
    }
}

private val DEFAULT_DOT_SIZE = 20.dp
