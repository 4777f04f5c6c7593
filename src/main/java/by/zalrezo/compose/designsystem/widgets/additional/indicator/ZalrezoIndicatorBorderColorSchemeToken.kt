/*
 * Enumerates the three border color schemes an indicator can take.
 */
package by.zalrezo.compose.designsystem.widgets.additional.indicator

enum class ZalrezoIndicatorBorderColorSchemeToken {

    DARK,
    WHINE,
    NONE,
}
