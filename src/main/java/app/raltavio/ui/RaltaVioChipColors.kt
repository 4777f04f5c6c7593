/*
 * Holds the background, stroke and text colors of one chip.
 */
package app.raltavio.ui

import app.theme2.ZalrezoColor

internal data class RaltaVioChipColors(
    val backgroundColor: ZalrezoColor,
    val strokeColor: ZalrezoColor,
    val textColor: ZalrezoColor,
)
