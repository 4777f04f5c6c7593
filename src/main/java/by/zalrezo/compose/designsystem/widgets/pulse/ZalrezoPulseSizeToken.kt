/*
 * Pulse size tokens; the only constant, DEFAULT, pairs a 6.dp indicator with a 20.dp container.
 */
package by.zalrezo.compose.designsystem.widgets.pulse

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

public enum class ZalrezoPulseSizeToken(public val indicatorSize: Dp, public val containerSize: Dp) {
    DEFAULT(indicatorSize = 6.dp, containerSize = 20.dp)
}
