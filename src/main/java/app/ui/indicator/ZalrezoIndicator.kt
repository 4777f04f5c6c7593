/*
 * Draws a small status dot in design-system colors picked by tokens. The color and border tokens
 * resolve to a color scheme, and the size token gives the dot and border dimensions. All of these
 * go to drawIndicator, which does the drawing.
 */
package app.ui.indicator

import androidx.compose.runtime.Composable
import by.zalrezo.compose.designsystem.widgets.additional.indicator.ZalrezoIndicatorBorderColorSchemeToken
import by.zalrezo.compose.designsystem.widgets.additional.indicator.ZalrezoIndicatorColorSchemeToken
import by.zalrezo.compose.designsystem.widgets.additional.indicator.ZalrezoIndicatorSizeToken
import indicator.ZalrezoIndicatorColorsDefaults
import indicator.drawIndicator

@Composable
internal fun ZalrezoIndicator(
    sizeToken: ZalrezoIndicatorSizeToken = ZalrezoIndicatorSizeToken.SMALL,
    colorSchemeToken: ZalrezoIndicatorColorSchemeToken = ZalrezoIndicatorColorSchemeToken.GREEN,
    borderColorSchemeToken: ZalrezoIndicatorBorderColorSchemeToken = ZalrezoIndicatorBorderColorSchemeToken.NONE,
) {
    val colorScheme = ZalrezoIndicatorColorsDefaults.zalrezoIndicatorColorsByTokens(colorSchemeToken, borderColorSchemeToken)

    // A stroke width is passed only for a border token other than NONE. With NONE, strokeStyle is
    // null although a border color is still passed.
    drawIndicator(
        indicatorColor = colorScheme.indicatorColor,
        indicatorSize = sizeToken.dotSize,
        borderColor = colorScheme.borderColor,
        strokeStyle = if (borderColorSchemeToken != ZalrezoIndicatorBorderColorSchemeToken.NONE) sizeToken.borderSize else null
    )
}
