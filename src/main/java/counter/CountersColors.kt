/*
 * Holds the three colors a counter badge is drawn with, compared by value.
 */
package counter

import androidx.compose.ui.graphics.Color

data class ZalrezoCountersColors(
    val backgroundColor: Color,
    val borderColor: Color,
    val textColor: Color,
)
