/*
 * Enumerates the two app bar icon styles: default and filled.
 */
package by.zalrezo.compose.designsystem.widgets.appbar

enum class ZalrezoAppbarIconStyle {

    DEFAULT,
    FILLED,
}
