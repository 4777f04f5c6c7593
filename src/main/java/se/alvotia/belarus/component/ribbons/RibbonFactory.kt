/*
 * Styles a TextView as a ribbon: the ribbon type key selects a color resource and a string
 * resource. The shared vector background is then tinted with that color, and the text is set to
 * that string. An unknown key leaves the widget untouched.
 */
package se.alvotia.belarus.component.ribbons

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import android.widget.TextView
import se.alvotia.belarus.R

class RibbonFactory {

    companion object {

        /**
         * The key is the ribbon type; the first item of each pair is the tint color and the second
         * is the label text.
         */
        private val ribbonResourceMap = hashMapOf(
                "ribbons_bomb" to Pair(R.color.ribbon_bomb, R.string.ribbon_bomb),
                "ribbons_promo" to Pair(R.color.ribbon_promo, R.string.ribbon_promo),
                "ribbons_discount" to Pair(R.color.ribbon_discount, R.string.ribbon_discount),
                "ribbons_bestseller" to Pair(R.color.ribbon_bestseller, R.string.ribbon_bestseller),
                "ribbons_urgent" to Pair(R.color.ribbon_urgent, R.string.ribbon_urgent),
                "ribbons_gift" to Pair(R.color.ribbon_gift, R.string.ribbon_gift))

        fun decorateRibbon(ribbonType: String, ribbonWidget: TextView) {
            val context = ribbonWidget.context
            val ribbonColorTitlePair = ribbonResourceMap[ribbonType] ?: return

            val rawDrawable = VectorDrawableCompat.create(context.resources, R.drawable.ribbon_background, null) ?: return
            val colorInt = ContextCompat.getColor(context, ribbonColorTitlePair.first)
            ribbonWidget.background = rawDrawable
            // mutate() gives this drawable its own state, so the tint does not reach other
            // drawables loaded from the same resource.
            DrawableCompat.setTint(rawDrawable.mutate(), colorInt)
            ribbonWidget.setText(ribbonColorTitlePair.second)
        }
    }

}
