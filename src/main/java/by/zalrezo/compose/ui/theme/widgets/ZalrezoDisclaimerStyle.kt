/*
 * Enumerates seven disclaimer styles; the last three names add a card stroke.
 */
package by.zalrezo.compose.ui.theme.widgets

enum class ZalrezoDisclaimerStyle {
    GREEN,
    RED,
    YELLOW,
    BLUE,

    YELLOW_WITH_CARD_STROKE,
    GREY_WITH_CARD_STROKE,
    RED_WITH_CARD_STROKE
}
