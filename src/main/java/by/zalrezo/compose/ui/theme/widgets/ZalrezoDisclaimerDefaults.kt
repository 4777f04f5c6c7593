package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.runtime.Composable
import app.theme2.ThemeColor
import app.theme.tokens.ZalrezoTheme as AppTheme

/**
 * Maps each ZalrezoDisclaimerStyle to its colour set; the plain styles share
 * ThemeColor.secondaryColor as card stroke, the *_WITH_CARD_STROKE ones use a style-specific
 * stroke.
 */
object ZalrezoDisclaimerDefaults {

    val blueColors: ZalrezoDisclaimerColors
        /**
         * Composable getter reads the current AppTheme on each access, so the colours follow theme
         * changes; it can only be read from composition.
         */
        @Composable get() = ZalrezoDisclaimerColors(
            backgroundColor = AppTheme.colors.such().blueBackground(),
            buttonStrokeColor = AppTheme.colors.such().blueStroke(),
            iconTintColor = AppTheme.colors.such().blueIcon(),
            cardStrokeColor = ThemeColor.secondaryColor
        )

    val greenColors: ZalrezoDisclaimerColors
        @Composable get() = ZalrezoDisclaimerColors(
            backgroundColor = AppTheme.colors.such().greenBackground(),
            buttonStrokeColor = AppTheme.colors.such().greenStroke(),
            iconTintColor = AppTheme.colors.such().greenIcon(),
            cardStrokeColor = ThemeColor.secondaryColor
        )

    /**
     * Grey exists only in the card-stroke form, so there is no plain grey style.
     */
    val greyWithCardStrokeColors: ZalrezoDisclaimerColors
        @Composable get() = ZalrezoDisclaimerColors(
            backgroundColor = AppTheme.colors.such().greyBackground(),
            buttonStrokeColor = AppTheme.colors.such().greyAccent(),
            iconTintColor = AppTheme.colors.such().greyIcon(),
            cardStrokeColor = AppTheme.colors.such().greyCardStroke(),
        )

    @Composable
    fun getZalrezoDisclaimerColors(style: ZalrezoDisclaimerStyle): ZalrezoDisclaimerColors {
        // Exhaustive over ZalrezoDisclaimerStyle with no else branch, so adding a style fails
        // compilation until it is mapped here.
        return when (style) {
            ZalrezoDisclaimerStyle.GREEN -> greenColors
            ZalrezoDisclaimerStyle.RED -> redColors
            ZalrezoDisclaimerStyle.BLUE -> blueColors
            ZalrezoDisclaimerStyle.YELLOW -> yellowColors
            ZalrezoDisclaimerStyle.YELLOW_WITH_CARD_STROKE -> yellowWithCardStrokeColors
            ZalrezoDisclaimerStyle.GREY_WITH_CARD_STROKE -> greyWithCardStrokeColors
            ZalrezoDisclaimerStyle.RED_WITH_CARD_STROKE -> redWithCardStrokeColors
        }
    }

    val redColors: ZalrezoDisclaimerColors
        @Composable get() = ZalrezoDisclaimerColors(
            backgroundColor = AppTheme.colors.such().redBackground(),
            buttonStrokeColor = AppTheme.colors.such().redStroke(),
            iconTintColor = AppTheme.colors.such().redIcon(),
            cardStrokeColor = ThemeColor.secondaryColor
        )

    /**
     * Same as redColors except for the card stroke, which uses redCardStroke instead of
     * SecondaryColor.
     */
    val redWithCardStrokeColors: ZalrezoDisclaimerColors
        @Composable get() = ZalrezoDisclaimerColors(
            backgroundColor = AppTheme.colors.such().redBackground(),
            buttonStrokeColor = AppTheme.colors.such().redStroke(),
            iconTintColor = AppTheme.colors.such().redIcon(),
            cardStrokeColor = AppTheme.colors.such().redCardStroke(),
        )

    /**
     * Yellow has no separate stroke or icon colour; yellowAccent serves as both button stroke and
     * icon tint.
     */
    val yellowColors: ZalrezoDisclaimerColors
        @Composable get() = ZalrezoDisclaimerColors(
            backgroundColor = AppTheme.colors.such().yellowBackground(),
            buttonStrokeColor = AppTheme.colors.such().yellowAccent(),
            iconTintColor = AppTheme.colors.such().yellowAccent(),
            cardStrokeColor = ThemeColor.secondaryColor
        )

    /**
     * Same as yellowColors except for the card stroke, which uses yellowCardStroke.
     */
    val yellowWithCardStrokeColors: ZalrezoDisclaimerColors
        @Composable get() = ZalrezoDisclaimerColors(
            backgroundColor = AppTheme.colors.such().yellowBackground(),
            buttonStrokeColor = AppTheme.colors.such().yellowAccent(),
            iconTintColor = AppTheme.colors.such().yellowAccent(),
            cardStrokeColor = AppTheme.colors.such().yellowCardStroke(),
        )
}
