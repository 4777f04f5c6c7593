/*
 * Maps each pulse colour token to a palette. Each palette's indicator colour is the matching
 * background accent base colour of the current theme. Every function is @Composable, so they can
 * only be called during composition.
 */
package pulse.colors

import androidx.compose.runtime.Composable
import app.theme.tokens.ZalrezoTheme
import app.theme2.ZalrezoColor
import by.zalrezo.compose.designsystem.widgets.pulse.ZalrezoPulseColorToken

internal object ZalrezoPulseColorsDefaults {

    @Composable
    fun zalrezoPulseColorsByTokens(
        zalrezoPulseColorToken: ZalrezoPulseColorToken,
    ): ZalrezoPulseColors {
        // There is no else branch, so this when must cover every token; adding a token means
        // adding a branch here. For example, ORANGE resolves to accent.orange.base.
        return when (zalrezoPulseColorToken) {
            ZalrezoPulseColorToken.GREEN -> zalrezoPulseGreenColors()
            ZalrezoPulseColorToken.RED -> zalrezoPulseRedColors()
            ZalrezoPulseColorToken.ORANGE -> zalrezoPulseOrangeColors()
        }
    }

    /**
     * Each palette is read from ZalrezoTheme at composition time, so it follows the active theme.
     */
    @Composable
    fun zalrezoPulseRedColors(): ZalrezoPulseColors {
        return ZalrezoPulseColors(
            indicatorColor = ZalrezoColor(ZalrezoTheme.colors.background.accent.red.base),
        )
    }

    @Composable
    fun zalrezoPulseOrangeColors(): ZalrezoPulseColors {
        return ZalrezoPulseColors(
            indicatorColor = ZalrezoColor(ZalrezoTheme.colors.background.accent.orange.base),
        )
    }

    @Composable
    fun zalrezoPulseGreenColors(): ZalrezoPulseColors {
        return ZalrezoPulseColors(
            indicatorColor = ZalrezoColor(ZalrezoTheme.colors.background.accent.green.base),
        )
    }
}
