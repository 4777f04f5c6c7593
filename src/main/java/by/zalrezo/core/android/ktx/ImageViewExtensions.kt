/*
 * Tints an ImageView's current drawable, or clears its tint when color is null; does nothing
 * without a drawable, and logs errors instead of throwing.
 */
package by.zalrezo.core.android.ktx

import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat
import logging.ErrorLogger

fun ImageView.setDrawableTint(color: Int?) {
    try {
        if (drawable != null) {
            if (color != null) {
                DrawableCompat.setTint(drawable, color)
            } else {
                DrawableCompat.setTintList(drawable, null)
            }
        }
    } catch (e: Throwable) {
        ErrorLogger.LoggerInstance.error(e)
    }
}
