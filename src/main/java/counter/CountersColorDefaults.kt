/*
 * Builds counter color sets. colors() supplies theme defaults that callers may override.
 * fromTokens picks a border color from a border-style token and then delegates to the scheme
 * helpers, which call colors() back with their own background.
 */
package counter

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import by.zalrezo.compose.designsystem.widgets.counter.ZalrezoCountersColorSchemeToken
import by.zalrezo.compose.designsystem.widgets.counter.internal.ZalrezoCountersBorderStyleToken
import app.theme2.themeColor
import app.theme.tokens.ZalrezoTheme as KufarTheme

object ZalrezoCountersColorDefaults {

    /**
     * Defaults are read from the theme during composition, so this must run inside a composable.
     * Text color stays the inverse primary unless overridden.
     */
    @Composable
    fun colors(
        backgroundColor: Color =
            KufarTheme.colors.background.accent.red.base,
        borderColor: Color =
            KufarTheme.colors.border.neutral.base,
        textColor: Color = KufarTheme.colors.text.inverse.primary,
    ): ZalrezoCountersColors =
        ZalrezoCountersColors(
            backgroundColor = backgroundColor,
            borderColor = borderColor,
            textColor = textColor,
        )

    @Composable
    internal fun fromTokens(
        countersColorSchemeToken: ZalrezoCountersColorSchemeToken,
        borderStyleToken: ZalrezoCountersBorderStyleToken,
    ): ZalrezoCountersColors {
        // DEFAULT gives a transparent border, so any border width still occupies space but shows
        // nothing. OUTLINE_WHITE converts the internal style's border color to a theme color.
        val borderColor = when (borderStyleToken) {
            ZalrezoCountersBorderStyleToken.DEFAULT -> Color.Transparent
            ZalrezoCountersBorderStyleToken.OUTLINE_WHITE -> borderStyleToken.fromToken().borderColor.themeColor()
        }

        // For example, GREEN with OUTLINE_WHITE gives the green accent background, the converted
        // border color and the default text color.
        return when (countersColorSchemeToken) {
            ZalrezoCountersColorSchemeToken.PINK -> pinkColors(borderColor)
            ZalrezoCountersColorSchemeToken.GREEN -> greenColors(borderColor)
            ZalrezoCountersColorSchemeToken.GREY -> greyColors(borderColor)
        }
    }
}
