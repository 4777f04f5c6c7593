/*
 * Holds the five colours one chip needs: border, background, text, counter text and close icon.
 */
package app.chips2

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
data class ZalrezoChipsColors internal constructor(
    val borderColor: Color,
    val backgroundColor: Color,
    val textColor: Color,
    val counterTextColor: Color,
    val closeIconColor: Color
)
