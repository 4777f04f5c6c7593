/*
 * Holds the four theme colours that style a disclaimer: background, button stroke, icon tint and
 * card stroke.
 */
package by.zalrezo.compose.ui.theme.widgets

import app.theme2.ThemeColor

data class ZalrezoDisclaimerColors(
    val backgroundColor: ThemeColor,
    val buttonStrokeColor: ThemeColor,
    val iconTintColor: ThemeColor,
    val cardStrokeColor: ThemeColor,
)
