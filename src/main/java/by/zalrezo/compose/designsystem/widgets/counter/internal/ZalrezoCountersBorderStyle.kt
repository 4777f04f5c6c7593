/*
 * Pairs each counter border style with a border width and color.
 */
package by.zalrezo.compose.designsystem.widgets.counter.internal

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.ColorSpec

internal enum class ZalrezoCountersBorderStyle(val borderWidth: Dp, val borderColor: ColorSpec) {
    /**
     * Zero width with a transparent color means no border shows.
     */
    DEFAULT(0.dp, ColorSpec.Transparent),
    OUTLINE_WHITE(2.dp, ColorSpec.White),
}
