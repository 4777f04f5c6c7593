/*
 * Holds fixed dp constants, visible only inside this module, for radio button layout.
 */
package compose.radiobutton

import androidx.compose.ui.unit.dp

internal object RadioButtonSizes {

    val gapSmall = 8.dp

    val strokeWidth = 1.dp

    val outerSize = 19.dp

    val innerSize = 12.dp

    val dotPadding = 2.5.dp
}
