/*
 * Pairs a normal and a night color as packed ARGB ints.
 */
package by.zalrezo.promo.data

import android.graphics.Color

import by.zalrezo.promo.backend.entities.MenuPromoColor

data class MenuPromoItemColor(val color: Int, val colorNight: Int) {

    /**
     * Color.parseColor throws IllegalArgumentException on any unparseable string.
     */
    constructor(menuPromoColor: MenuPromoColor) : this(
        Color.parseColor(menuPromoColor.color),
        Color.parseColor(menuPromoColor.colorNight)
    )
}
