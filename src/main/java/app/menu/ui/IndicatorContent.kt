/*
 * Draws a red dot framed by a ring in the inverse text color. It does this by layering two
 * circular backgrounds around padding on a single empty Box.
 */
package app.menu.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground

@Composable
fun IndicatorContent(modifier: Modifier) {
    // This is only the inner dot size. The 2dp padding adds to each side, so the total is always
    // this value plus 4dp.
    val indicatorSize = 6.dp
    // The outer fill shows as a 2dp ring around the 6dp dot, giving 10dp overall.
    Box(
        modifier = modifier
            .zalrezoBackground(ZalrezoTheme.colors.text.inverse.primary, ZalrezoTheme.shapes.circle)
            .padding(2.dp)
            .zalrezoBackground(ZalrezoTheme.colors.background.accent.red.base, ZalrezoTheme.shapes.circle)
            .size(indicatorSize)
    )
}
