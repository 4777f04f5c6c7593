/*
 * Enumerates the two indicator color schemes, green and red.
 */
package by.zalrezo.compose.designsystem.widgets.additional.indicator

enum class ZalrezoIndicatorColorSchemeToken {

    GREEN,
    RED,
}
