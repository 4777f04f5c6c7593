/*
 * Enumerates the app bar's hide-screen types: close, back, or none.
 */
package by.zalrezo.compose.designsystem.widgets.appbar

enum class ZalrezoAppbarHideScreenType {

    CLOSE,
    BACK,
    NONE,
}
