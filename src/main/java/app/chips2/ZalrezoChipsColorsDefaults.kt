package app.chips2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.tokens.ZalrezoTheme as KufarTheme

internal object ZalrezoChipsColorsDefaults {

    /**
     * Border and background both default to the same inactive outline color, so a default chip
     * shows no visible border.
     */
    @Composable
    fun colors(
        borderColor: Color = KufarTheme.colors.light.outline.inactive,
        backgroundColor: Color = KufarTheme.colors.light.outline.inactive,
        textColor: Color = KufarTheme.colors.content.text.chip,
        counterTextColor: Color = KufarTheme.colors.content.text.counter,
        closeIconColor: Color = KufarTheme.colors.controls.iconButton.force,
    ): ZalrezoChipsColors = ZalrezoChipsColors(
        borderColor = borderColor,
        backgroundColor = backgroundColor,
        textColor = textColor,
        counterTextColor = counterTextColor,
        closeIconColor = closeIconColor
    )
}
