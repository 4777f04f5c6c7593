/*
 * Defines the three-colour sets for circle and cluster markers: stroke for the outer disc,
 * background for the inner disc, and text for the count digits and the crown. Each toString gives
 * a short name that those providers put into their image ids, so the nine names must stay
 * distinct.
 */
package map.marker

import android.graphics.Color

internal sealed class MarkerStyle(
    val strokeColor: Int,
    val backgroundColor: Int,
    val textColor: Int
) {
    /**
     * Unlike the matching palettes, both blue styles put a white ring around a coloured disc.
     */
    data object BlueViewedStyle : MarkerStyle(strokeColor = Color.WHITE, backgroundColor = 0xFF80BCFF.toInt(), textColor = Color.WHITE) {
        override fun toString() = "BlueViewed"
    }

    data object BlueStyle : MarkerStyle(strokeColor = Color.WHITE, backgroundColor = 0xFF007AFF.toInt(), textColor = Color.WHITE) {
        override fun toString() = "Blue"
    }

    /**
     * Red selected, white and white viewed styles draw a coloured ring around a white disc, with
     * digits in the ring colour.
     */
    data object RedSelectedStyle : MarkerStyle(strokeColor = 0xFFFF3B4C.toInt(), backgroundColor = Color.WHITE, textColor = 0xFFFF3B4C.toInt()) {
        override fun toString() = "RedSelected"
    }

    data object WhiteViewedStyle : MarkerStyle(strokeColor = 0xFF80BCFF.toInt(), backgroundColor = Color.WHITE, textColor = 0xFF80BCFF.toInt()) {
        override fun toString() = "WhiteViewed"
    }

    data object WhiteStyle : MarkerStyle(strokeColor = 0xFF007AFF.toInt(), backgroundColor = Color.WHITE, textColor = 0xFF007AFF.toInt()) {
        override fun toString() = "White"
    }

    /**
     * Vip styles use the same colour for the ring and the disc, so no ring shows. The viewed one
     * draws its digits in white with 0x99 alpha.
     */
    data object VipStyle : MarkerStyle(strokeColor = 0xFFD8B475.toInt(), backgroundColor = 0xFFD8B475.toInt(), textColor = Color.WHITE) {
        override fun toString() = "Vip"
    }

    data object VipViewedStyle : MarkerStyle(strokeColor = 0xFFD8B475.toInt(), backgroundColor = 0xFFD8B475.toInt(), textColor = 0x99FFFFFF.toInt()) {
        override fun toString() = "VipViewed"
    }

    /**
     * The outside-region styles use a white disc with a coloured ring and matching digits.
     */
    data object VipViewedOutsideRegionStyle : MarkerStyle(strokeColor = 0xFFF7DFAF.toInt(), backgroundColor = Color.WHITE, textColor = 0xFFF7DFAF.toInt()) {
        override fun toString() = "VipViewedOutsideRegion"
    }

    data object VipOutsideRegionStyle : MarkerStyle(strokeColor = 0xFFD8B475.toInt(), backgroundColor = Color.WHITE, textColor = 0xFFD8B475.toInt()) {
        override fun toString() = "VipOutsideRegion"
    }
}
