package pulse.colors

import androidx.compose.runtime.Composable
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.widgets.pulse.ZalrezoPulseColorToken

internal object ZalrezoIndicatorColorsDefaults {

    @Composable
    fun zalrezoPulseColorsByTokens(
        zalrezoPulseColorToken: ZalrezoPulseColorToken,
    ): ZalrezoPulseColors {
        // The when has no else branch, so adding a token value fails compilation here until it is
        // given a color.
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
            indicatorColor = ZalrezoTheme.colors.ui.feedback.destructive.default,
        )
    }

    @Composable
    fun zalrezoPulseOrangeColors(): ZalrezoPulseColors {
        return ZalrezoPulseColors(
            indicatorColor = ZalrezoTheme.colors.ui.feedback.warning.default,
        )
    }

    @Composable
    fun zalrezoPulseGreenColors(): ZalrezoPulseColors {
        return ZalrezoPulseColors(
            indicatorColor = ZalrezoTheme.colors.ui.feedback.success.default,
        )
    }
}
