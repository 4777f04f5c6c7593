package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * The alpha is replaced, not multiplied, so 0.5f on a half-transparent color gives 0.5f. The
 * packed value is passed on as a Long.
 */
fun Color.withAlpha(value: Float): Long {
    return DesignColor.fromLong(this.copy(alpha = value).value.toLong())
}
