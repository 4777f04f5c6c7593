/*
 * Builds chip color sets from theme tokens, one for each visual state, and getZalrezoChipColors
 * picks one from the enabled flag, the checked flag, the color scheme and the view type. Every
 * builder reads ZalrezoTheme.colors, so it and the selector must run inside composition. Each one
 * hands its tokens to ZalrezoChipsColorsDefaults.colors, and any slot it does not pass takes that
 * function's default.
 */
package app.chips2

import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.widgets.chips.ZalrezoChipsColorsScheme
import by.zalrezo.compose.designsystem.widgets.chips.internal.ZalrezoChipsViewType
import androidx.compose.runtime.Composable

/**
 * Border and fill share the inverse primary token, so the border merges into the fill, while the
 * text uses the neutral background token to stand out on the dark fill.
 */
@Composable
fun blackSelectedColors(): ZalrezoChipsColors {
    return ZalrezoChipsColorsDefaults.colors(
        borderColor = ZalrezoTheme.colors.background.inverse.primary,
        backgroundColor = ZalrezoTheme.colors.background.inverse.primary,
        textColor = ZalrezoTheme.colors.background.neutral.primary,
        closeIconColor = ZalrezoTheme.colors.icon.neutral.tertiary
    )
}

/**
 * Passes only border and background, so text, close icon and counter colors come from the defaults
 * of colors().
 */
@Composable
fun defaultOutlinedColors(): ZalrezoChipsColors {
    return ZalrezoChipsColorsDefaults.colors(
        borderColor = ZalrezoTheme.colors.border.neutral.tertiary,
        backgroundColor = ZalrezoTheme.colors.background.neutral.primary
    )
}

/**
 * Border and fill share neutral secondary, so a disabled chip shows no separate outline whether it
 * is checked or not.
 */
@Composable
fun disabledColors(): ZalrezoChipsColors {
    return ZalrezoChipsColorsDefaults.colors(
        borderColor = ZalrezoTheme.colors.background.neutral.secondary,
        backgroundColor = ZalrezoTheme.colors.background.neutral.secondary,
        textColor = ZalrezoTheme.colors.text.neutral.secondary,
        closeIconColor = ZalrezoTheme.colors.text.neutral.tertiary
    )
}

/**
 * Branches are checked in order: disabled always wins, then checked, so the outlined and tag
 * styles apply only to enabled chips that are unchecked.
 */
@Composable
internal fun getZalrezoChipColors(
    checked: Boolean,
    enabled: Boolean,
    colorScheme: ZalrezoChipsColorsScheme,
    chipsType: ZalrezoChipsViewType,
): ZalrezoChipsColors =
    if (!enabled) {
        // A disabled chip gets these colors whatever its checked state, scheme or type.
        disabledColors()
    } else if (checked) {
        // Any scheme other than BLACK falls through to green, so a scheme newly added to
        // ZalrezoChipsColorsScheme would get green selected colors until it gets its own branch
        // here.
        if (colorScheme == ZalrezoChipsColorsScheme.BLACK) {
            blackSelectedColors()
        } else {
            greenSelectedColors()
        }
    } else if (chipsType == ZalrezoChipsViewType.DEFAULT_OUTLINED) {
        // Reached only when the chip is enabled and unchecked; DEFAULT_OUTLINED then uses a
        // tertiary border instead of the border that matches the fill in the fallback.
        defaultOutlinedColors()
    } else {
        // Fallback for enabled, unchecked chips that are not DEFAULT_OUTLINED; TAG chips differ
        // only by the secondary background.
        ZalrezoChipsColorsDefaults.colors(
            backgroundColor = if (chipsType != ZalrezoChipsViewType.TAG) {
                ZalrezoTheme.colors.background.neutral.primary
            } else {
                ZalrezoTheme.colors.background.neutral.secondary
            },
            borderColor = ZalrezoTheme.colors.background.neutral.primary,
            textColor = ZalrezoTheme.colors.text.neutral.primary,
            closeIconColor = ZalrezoTheme.colors.text.neutral.secondary
        )
    }

/**
 * The only variant in this file that passes counterTextColor. Border and fill share the green
 * accent token.
 */
@Composable
fun greenSelectedColors(): ZalrezoChipsColors {
    return ZalrezoChipsColorsDefaults.colors(
        borderColor = ZalrezoTheme.colors.background.accent.green.base,
        backgroundColor = ZalrezoTheme.colors.background.accent.green.base,
        textColor = ZalrezoTheme.colors.background.neutral.primary,
        closeIconColor = ZalrezoTheme.colors.text.inverse.primary,
        counterTextColor = ZalrezoTheme.colors.icon.accent.green.base
    )
}
