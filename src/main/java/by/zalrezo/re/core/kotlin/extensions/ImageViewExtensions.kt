/*
 * Tints an ImageView's current drawable, or removes the tint when color is null.
 */
package by.zalrezo.re.core.kotlin.extensions

import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

fun ImageView.setTint(@ColorInt color: Int?) {
    // Mutating first keeps the tint from spreading to other views that share this drawable's
    // state.
    drawable.mutate()
    if (color != null) {
        DrawableCompat.setTint(drawable, color)
    } else {
        DrawableCompat.setTintList(drawable, null)
    }
}
