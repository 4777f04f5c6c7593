/*
 * Gives each disclaimer style its colour set through composable getters that read the current app
 * theme. A caller passes a style to getZalrezoDisclaimerColors, which returns one of seven
 * getters. Each getter builds a new ZalrezoDisclaimerColors from theme tokens. All lookups read
 * AppTheme.colors inside @Composable code, so they must run during composition. Results are not
 * cached, and each call or recomposition builds the set again.
 */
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

    /**
     * The getter has no backing field, so every read builds a new instance from AppTheme.colors as
     * it is at that moment. The card stroke falls back to the shared ThemeColor.secondaryColor.
     */
    val blueColors: ZalrezoDisclaimerColors
        @Composable get() = ZalrezoDisclaimerColors(
            backgroundColor = ThemeColor(AppTheme.colors.background.accentSubtle.blue.light),
            buttonStrokeColor = ThemeColor(AppTheme.colors.border.accent.blue),
            iconTintColor = ThemeColor(AppTheme.colors.icon.accent.blue.base),
            cardStrokeColor = ThemeColor.secondaryColor
        )

    val greenColors: ZalrezoDisclaimerColors
        @Composable get() = ZalrezoDisclaimerColors(
            backgroundColor = ThemeColor(AppTheme.colors.background.accentSubtle.green.light),
            buttonStrokeColor = ThemeColor(AppTheme.colors.border.accent.green),
            iconTintColor = ThemeColor(AppTheme.colors.icon.accent.green.base),
            cardStrokeColor = ThemeColor.secondaryColor
        )

    /**
     * This is the only set built from neutral tokens instead of an accent palette. Its background
     * and icon tint use the same tokens as ZalrezoAvatarPlaceholder and ZalrezoImagePlaceholder,
     * so a grey disclaimer matches those placeholders.
     */
    val greyWithCardStrokeColors: ZalrezoDisclaimerColors
        @Composable get() = ZalrezoDisclaimerColors(
            backgroundColor = ThemeColor(AppTheme.colors.background.neutral.secondary),
            buttonStrokeColor = ThemeColor(AppTheme.colors.border.neutral.dark),
            iconTintColor = ThemeColor(AppTheme.colors.icon.neutral.tertiary),
            cardStrokeColor = ThemeColor(AppTheme.colors.border.neutral.base),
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
            backgroundColor = ThemeColor(AppTheme.colors.background.accentSubtle.red.light),
            buttonStrokeColor = ThemeColor(AppTheme.colors.border.accent.red),
            iconTintColor = ThemeColor(AppTheme.colors.icon.accent.red.base),
            cardStrokeColor = ThemeColor.secondaryColor
        )

    /**
     * This set matches redColors except for cardStrokeColor. That field reuses the
     * buttonStrokeColor token, so the card outline and the button outline are the same red.
     */
    val redWithCardStrokeColors: ZalrezoDisclaimerColors
        @Composable get() = ZalrezoDisclaimerColors(
            backgroundColor = ThemeColor(AppTheme.colors.background.accentSubtle.red.light),
            buttonStrokeColor = ThemeColor(AppTheme.colors.border.accent.red),
            iconTintColor = ThemeColor(AppTheme.colors.icon.accent.red.base),
            cardStrokeColor = ThemeColor(AppTheme.colors.border.accent.red),
        )

    /**
     * The YELLOW style is built from orange tokens. buttonStrokeColor takes the icon token
     * icon.accent.orange.base rather than a border token, so the button stroke and the icon tint
     * are the same colour.
     */
    val yellowColors: ZalrezoDisclaimerColors
        @Composable get() = ZalrezoDisclaimerColors(
            backgroundColor = ThemeColor(AppTheme.colors.background.accentSubtle.orange.light),
            buttonStrokeColor = ThemeColor(AppTheme.colors.icon.accent.orange.base),
            iconTintColor = ThemeColor(AppTheme.colors.icon.accent.orange.base),
            cardStrokeColor = ThemeColor.secondaryColor
        )

    /**
     * This set differs from yellowColors only in cardStrokeColor, which uses border.accent.orange.
     */
    val yellowWithCardStrokeColors: ZalrezoDisclaimerColors
        @Composable get() = ZalrezoDisclaimerColors(
            backgroundColor = ThemeColor(AppTheme.colors.background.accentSubtle.orange.light),
            buttonStrokeColor = ThemeColor(AppTheme.colors.icon.accent.orange.base),
            iconTintColor = ThemeColor(AppTheme.colors.icon.accent.orange.base),
            cardStrokeColor = ThemeColor(AppTheme.colors.border.accent.orange),
        )
}
