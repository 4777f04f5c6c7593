package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * The alpha is replaced, not multiplied, so 0.5f on a half-transparent color gives 0.5f.
 */
fun Color.withAlpha(value: Float): Color {
    return this.copy(alpha = value)
}
