/*
 * Returns the dark or light divider value from extendedColors, chosen by isDark.
 */
package app.bump.util

import app.theme2.ColorScheme

internal fun ColorScheme.raltaVioDivider(): Long {
    return if (isDark) extendedColors.darkDivider else extendedColors.lightDivider
}
