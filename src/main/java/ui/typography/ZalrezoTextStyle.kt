/*
 * Wraps a single Compose TextStyle as the value each typography slot holds.
 */
package ui.typography

import androidx.compose.ui.text.TextStyle

data class ZalrezoTextStyle(
    val textStyle: TextStyle
)
