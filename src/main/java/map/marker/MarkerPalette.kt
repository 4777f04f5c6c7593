/*
 * Defines the fixed colour sets for price bubble markers. Stroke colours the border and the arrow
 * outline, background the bubble body, text the price and its heart or crown, and circle and
 * circle text the count badge and its digits. Hex literals above 0x7FFFFFFF are Long in Kotlin,
 * and toInt() keeps the same 32 ARGB bits. Each toString gives a short name that
 * PriceMarkerImageProvider puts into its image id, so the nine names must stay distinct.
 */
package map.marker

import android.graphics.Color

sealed class MarkerPalette(
    val strokeColor: Int,
    val backgroundColor: Int,
    val textColor: Int,
    val circleColor: Int,
    val circleTextColor: Int
) {
    /**
     * Filled variants: stroke equals background, so the 2dp border blends into the body and the
     * bubble looks solid. The text is white, and the badge is white with digits in the body
     * colour.
     */
    data object BluePalette : MarkerPalette(
        strokeColor = 0xFF007AFF.toInt(),
        backgroundColor = 0xFF007AFF.toInt(),
        textColor = Color.WHITE,
        circleColor = Color.WHITE,
        circleTextColor = 0xFF007AFF.toInt()
    ) {

        override fun toString() = "Blue"
    }

    data object BlueViewedPalette : MarkerPalette(
        strokeColor = 0xFF80BCFF.toInt(),
        backgroundColor = 0xFF80BCFF.toInt(),
        textColor = Color.WHITE,
        circleColor = Color.WHITE,
        circleTextColor = 0xFF80BCFF.toInt()
    ) {
        override fun toString() = "BlueViewed"
    }

    /**
     * Outline variants: a white body inside a coloured 2dp border. The badge inverts to a coloured
     * pill with white digits.
     */
    data object WhitePalette : MarkerPalette(
        strokeColor = 0xFF007AFF.toInt(),
        backgroundColor = Color.WHITE,
        textColor = 0xFF007AFF.toInt(),
        circleColor = 0xFF007AFF.toInt(),
        circleTextColor = Color.WHITE
    ) {

        override fun toString() = "White"
    }

    data object WhiteViewedPalette : MarkerPalette(
        strokeColor = 0xFF80BCFF.toInt(),
        backgroundColor = Color.WHITE,
        textColor = 0xFF80BCFF.toInt(),
        circleColor = 0xFF80BCFF.toInt(),
        circleTextColor = Color.WHITE
    ) {
        override fun toString() = "WhiteViewed"
    }

    /**
     * Stroke, background and circle share one colour, so neither the border nor the count badge
     * stands out. Only the white price and digits contrast.
     */
    data object VipPalette : MarkerPalette(
        strokeColor = 0xFFD8B475.toInt(),
        backgroundColor = 0xFFD8B475.toInt(),
        textColor = Color.WHITE,
        circleColor = 0xFFD8B475.toInt(),
        circleTextColor = Color.WHITE
    ) {
        override fun toString() = "Vip"
    }

    /**
     * Text and badge digits are white with 0x99 alpha, so they are partly transparent over the
     * body colour.
     */
    data object VipViewedPalette : MarkerPalette(
        strokeColor = 0xFFD8B475.toInt(),
        backgroundColor = 0xFFD8B475.toInt(),
        textColor = 0x99FFFFFF.toInt(),
        circleColor = 0xFFD8B475.toInt(),
        circleTextColor = 0x99FFFFFF.toInt()
    ) {
        override fun toString() = "VipViewed"
    }

    data object RedSelectedPalette : MarkerPalette(
        strokeColor = 0xFFFF3B4C.toInt(),
        backgroundColor = Color.WHITE,
        textColor = 0xFFFF3B4C.toInt(),
        circleColor = 0xFFFF3B4C.toInt(),
        circleTextColor = Color.WHITE
    ) {
        override fun toString() = "RedSelected"
    }

    /**
     * Both outside-region variants use a white body with a coloured border. Their circleColor
     * equals the background, so the badge pill blends in and only its coloured digits show.
     */
    data object VipViewedOutsideRegionPalette : MarkerPalette(
        strokeColor = 0xFFF7DFAF.toInt(),
        backgroundColor = Color.WHITE,
        textColor = 0xFFF7DFAF.toInt(),
        circleColor = Color.WHITE,
        circleTextColor = 0xFFF7DFAF.toInt()
    ) {
        override fun toString() = "VipViewedOutsideRegion"
    }

    data object VipOutsideRegionPalette : MarkerPalette(
        strokeColor = 0xFFD8B475.toInt(),
        backgroundColor = Color.WHITE,
        textColor = 0xFFD8B475.toInt(),
        circleColor = Color.WHITE,
        circleTextColor = 0xFFD8B475.toInt()
    ) {
        override fun toString() = "VipOutsideRegion"
    }
}
