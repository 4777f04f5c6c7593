/*
 * Sets a fixed vector ribbon background and a fixed promo label on the widget, whatever ribbonType
 * or corner flag is passed.
 */
package by.zalrezo.ribbons.ui

import android.widget.TextView
import by.zalrezo.ribbons.R
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat as CompatVectorDrawable

/**
 * Decorator for promo ribbon
 */
class PromoRibbonDecorator(): RibbonDecorator {
    override fun decorateRibbon(ribbonType: String, ribbonWidget: TextView, roundBottomLeftCorner: Boolean) {
        // If the drawable cannot be created, neither the background nor the text changes.
        CompatVectorDrawable.create(ribbonWidget.context.resources, R.drawable.bg_ribbon, null)?.also {
            ribbonWidget.background = it
            ribbonWidget.text = "Акция"
        }
    }
}
