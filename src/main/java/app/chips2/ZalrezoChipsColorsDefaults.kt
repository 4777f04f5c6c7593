/*
 * Builds a ZalrezoChipsColors from theme colour tokens, and any argument can be overridden. It is
 * composable because the theme values are read during composition.
 */
package app.chips2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.tokens.ZalrezoTheme as KufarTheme

internal object ZalrezoChipsColorsDefaults {

    @Composable
    fun colors(
        borderColor: Color = KufarTheme.colors.background.neutral.secondary,
        backgroundColor: Color = KufarTheme.colors.background.neutral.secondary,
        textColor: Color = KufarTheme.colors.text.neutral.primary,
        counterTextColor: Color = KufarTheme.colors.text.neutral.secondary,
        closeIconColor: Color = KufarTheme.colors.icon.neutral.primary,
    ): ZalrezoChipsColors = ZalrezoChipsColors(
        borderColor = borderColor,
        backgroundColor = backgroundColor,
        textColor = textColor,
        counterTextColor = counterTextColor,
        closeIconColor = closeIconColor
    )
}
