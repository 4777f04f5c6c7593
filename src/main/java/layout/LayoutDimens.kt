/*
 * Shared dp constants for content width limits, height, a gap and borders.
 */
package layout

import androidx.compose.ui.unit.dp

object LayoutDimens {
    val maxContentWidth = 560.dp
    val minContentWidth = 360.dp
    val smallGap = 40.dp
    val contentHeight = 304.dp
    val borderWidth = 4.dp
}
