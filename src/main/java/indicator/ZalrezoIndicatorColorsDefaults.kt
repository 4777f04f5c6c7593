package indicator

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.widgets.additional.indicator.ZalrezoIndicatorBorderColorSchemeToken
import by.zalrezo.compose.designsystem.widgets.additional.indicator.ZalrezoIndicatorColorSchemeToken

internal object ZalrezoIndicatorColorsDefaults {

    /**
     * Colours are read from ZalrezoTheme at composition time, so they follow the active theme. A dark
     * border takes the inverse background, a white one the screen background; NONE is transparent.
     */
    @Composable
    fun zalrezoIndicatorColorsByTokens(
        colorSchemeToken: ZalrezoIndicatorColorSchemeToken,
        borderColorSchemeToken: ZalrezoIndicatorBorderColorSchemeToken,
    ): ZalrezoIndicatorColors {
        val indicatorColor = when (colorSchemeToken) {
            ZalrezoIndicatorColorSchemeToken.GREEN -> ZalrezoTheme.colors.background.accent.green.base
            ZalrezoIndicatorColorSchemeToken.RED -> ZalrezoTheme.colors.background.accent.red.base
        }
        val borderColor = when (borderColorSchemeToken) {
            ZalrezoIndicatorBorderColorSchemeToken.DARK -> ZalrezoTheme.colors.background.inverse.primary
            ZalrezoIndicatorBorderColorSchemeToken.WHINE -> ZalrezoTheme.colors.background.primary
            ZalrezoIndicatorBorderColorSchemeToken.NONE -> Color.Transparent
        }
        return ZalrezoIndicatorColors(
            indicatorColor = indicatorColor,
            borderColor = borderColor,
        )
    }
}
