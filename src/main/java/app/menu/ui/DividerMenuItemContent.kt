/*
 * Draws a 1dp horizontal menu separator in the neutral tertiary border colour.
 */
package app.menu.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import compose.widgets.dividers.ZalrezoDivider as ZalrezoDividerWithModifier

@Composable
fun DividerMenuItemContent(
    modifier: Modifier = Modifier
) {
    // Padding order matters: the 8dp vertical padding wraps the full-width area, and the later
    // start and end padding insets only the 1dp line, so it starts 56dp in.
    ZalrezoDividerWithModifier(
        modifier
            .padding(vertical = 8.dp)
            .fillMaxWidth()
            .padding(start = 56.dp, end = 16.dp)
            .height(1.dp)
            .zalrezoBackground(ZalrezoTheme.colors.border.neutral.tertiary)
    )
}
