/*
 * Describes a badge's corner radii as a sealed set of fixed shapes, each giving its four corners.
 */
package badge2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Corner radii of a badge.
@Immutable
sealed class BadgeShape(
    val topStart: Dp,
    val topEnd: Dp,
    val bottomEnd: Dp,
    val bottomStart: Dp
) {
    /**
     * All gives every corner the same 6 dp radius.
     */
    data object All : BadgeShape(
        topStart = 6.dp,
        topEnd = 6.dp,
        bottomEnd = 6.dp,
        bottomStart = 6.dp
    )
}
