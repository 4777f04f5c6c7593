package by.zalrezo.compose.designsystem.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import shapes.ZalrezoShape

/**
 * Fills the background with a theme colour clipped to a theme shape; the same drawing as
 * [zalrezoBackground], named after the theme values it takes.
 */
fun Modifier.themedBackground(
    color: Color,
    shape: ZalrezoShape = ZalrezoShape.zero
): Modifier = zalrezoBackground(color = color, shape = shape)
