/*
 * Maps each internal indicator size to a dot size and a border width in dp.
 */
package by.zalrezo.compose.designsystem.widgets.additional.indicator

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal enum class ZalrezoIndicatorSizeToken(
    val dotSize: Dp,
    val borderSize: Dp,
) {

    /**
     * Each step up adds 2 dp to the dot and 1 dp to the border.
     */
    SMALL(
        dotSize = 6.dp,
        borderSize = 1.dp,
    ),
    MEDIUM(
        dotSize = 8.dp,
        borderSize = 2.dp,
    ),
    LARGE(
        dotSize = 10.dp,
        borderSize = 3.dp,
    ),
}
