/*
 * Ribbon is the display model for a ribbon, and fromBERibbon maps a backend ribbon into it by
 * parsing the color strings into ARGB ints.
 */
package by.zalrezo.ribbons.model

import android.graphics.Color

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import by.zalrezo.ribbons.R
import by.zalrezo.ribbons.backend.model.BERibbon

data class Ribbon(
    val type: String,
    val color: Int,
    val labelColor: Int = R.color.white,
    val label: LocalizedValue?,
    val labelResId: Int?
) {
    companion object {
        const val PROMO = "ribbons_promo"
        const val URGENT = "ribbons_urgent"
        const val GIFT = "ribbons_gift"
        const val DISCOUNT = "ribbons_discount"
        const val BESTSELLER = "ribbons_bestseller"
        const val BOMB = "ribbons_bomb"

        /**
         * Color.parseColor throws IllegalArgumentException on an unrecognised color string, so one
         * bad backend color makes the whole conversion throw. The label comes from the backend, so
         * labelResId stays null.
         */
        fun fromBERibbon(beRibbon: BERibbon): Ribbon {
            return Ribbon(
                type = beRibbon.code,
                color = Color.parseColor(beRibbon.color),
                labelColor = Color.parseColor(beRibbon.labelColor),
                label = beRibbon.label,
                labelResId = null
            )
        }
    }
}
