/*
 * Bundles the four colours that every badge builder in this package returns.
 */
package badge2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class BadgeColors(
    val contentColor: Color,
    val iconColor: Color,
    val backgroundColor: Color,
    val borderColor: Color
)
