package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Wraps the colour unchanged as a ThemeColor.
 */
internal fun colorValue(color: Color): ThemeColor {
    return ThemeColor(color)
}
