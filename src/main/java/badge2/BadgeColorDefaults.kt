/*
 * Turns a badge style plus a ZalrezoBadgeColorSchemeToken into a BadgeColors by reading colour
 * roles from AppTheme.colors, and each public function forwards straight to one private builder.
 * Every builder picks per-token colours with a when on the token, then packs them into
 * BadgeColors, often under local names that differ from the field they end up in. The builders
 * share no state and need no call order. Because all of them are @Composable, they can only be
 * called from a composable context. SALMON and ORANGE resolve to identical colours in every style,
 * as do RED and WATERMELON.
 */
package badge2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.tokens.ZalrezoTheme as AppTheme
import by.zalrezo.compose.designsystem.badge.model.ZalrezoBadgeColorSchemeToken

/**
 * Hues map onto the theme's accent ramps; SALMON takes the orange ramp and WATERMELON the red one,
 * the nearest the scheme has.
 * Each public entry point only delegates to its private builder, so the palette for a style is
 * defined in one place.
 */
@Composable
fun primaryColors(
    token: ZalrezoBadgeColorSchemeToken,
): BadgeColors = primaryBadgeColors(token)

/**
 * Ghost badges keep the token's hue only on the icon, with no visible fill or border.
 */
@Composable
fun ghostColors(
    token: ZalrezoBadgeColorSchemeToken,
): BadgeColors = ghostBadgeColors(token)

/**
 * Outline badges vary only the icon tint by token, inside a fixed neutral border.
 */
@Composable
fun outlineColors(
    token: ZalrezoBadgeColorSchemeToken
): BadgeColors = outlineBadgeColors(token)

/**
 * Accent badges put the token's hue in a strong fill under inverse text and icon.
 */
@Composable
fun accentColors(
    token: ZalrezoBadgeColorSchemeToken,
): BadgeColors = accentBadgeColors(token)

/**
 * Secondary badges share primary's icon tints and text colours but sit on a neutral or overlay
 * fill instead of a pale hue.
 */
@Composable
fun secondaryColors(
    token: ZalrezoBadgeColorSchemeToken,
): BadgeColors = secondaryBadgeColors(token)

/**
 * Promo badges colour the text with the hue as well, and give NEUTRAL and OVERLAY no real colours.
 */
@Composable
fun promoColors(
    token: ZalrezoBadgeColorSchemeToken,
): BadgeColors = promoBadgeColors(token)

/**
 * The when has no else branch, so adding a value to ZalrezoBadgeColorSchemeToken stops this from
 * compiling until the new value is mapped.
 */
@Composable
private fun primaryBadgeColors(token: ZalrezoBadgeColorSchemeToken): BadgeColors {
    // The local named backgroundColor holds the icon tint and borderColor holds the badge fill.
    // Both are vals with no initial value, so every branch must assign each exactly once before
    // the return reads them.
    val backgroundColor: Color
    val borderColor: Color
    when (token) {
        ZalrezoBadgeColorSchemeToken.GREEN -> {
            backgroundColor = AppTheme.colors.icon.accent.green.base
            borderColor = AppTheme.colors.background.accentSubtle.green.light
        }

        ZalrezoBadgeColorSchemeToken.BLUE -> {
            backgroundColor = AppTheme.colors.icon.accent.blue.base
            borderColor = AppTheme.colors.background.accentSubtle.blue.light
        }

        ZalrezoBadgeColorSchemeToken.VIOLET -> {
            backgroundColor = AppTheme.colors.icon.accent.violet.base
            borderColor = AppTheme.colors.background.accentSubtle.violet.light
        }

        ZalrezoBadgeColorSchemeToken.SALMON -> {
            backgroundColor = AppTheme.colors.icon.accent.orange.base
            borderColor = AppTheme.colors.background.accentSubtle.orange.light
        }

        ZalrezoBadgeColorSchemeToken.RED -> {
            backgroundColor = AppTheme.colors.icon.accent.red.base
            borderColor = AppTheme.colors.background.accentSubtle.red.light
        }

        // WATERMELON repeats RED's roles, so for example both give the red icon accent on the pale
        // red background.
        ZalrezoBadgeColorSchemeToken.WATERMELON -> {
            backgroundColor = AppTheme.colors.icon.accent.red.base
            borderColor = AppTheme.colors.background.accentSubtle.red.light
        }

        ZalrezoBadgeColorSchemeToken.ORANGE -> {
            backgroundColor = AppTheme.colors.icon.accent.orange.base
            borderColor = AppTheme.colors.background.accentSubtle.orange.light
        }

        // NEUTRAL and OVERLAY read neutral and overlay roles, while the coloured tokens all
        // take their hue's icon accent and pale background.
        ZalrezoBadgeColorSchemeToken.NEUTRAL -> {
            // NEUTRAL pairs the secondary neutral icon with the tertiary neutral fill.
            backgroundColor = AppTheme.colors.icon.neutral.secondary
            borderColor = AppTheme.colors.background.neutral.tertiary
        }

        ZalrezoBadgeColorSchemeToken.OVERLAY -> {
            backgroundColor = AppTheme.colors.icon.inverse.primary
            borderColor = AppTheme.colors.background.overlay
        }
    }

    // The surface tone tints the icon, the primary tone fills the badge.
    return BadgeColors(
        contentColor = if (token == ZalrezoBadgeColorSchemeToken.OVERLAY) {
            // Only OVERLAY switches the text to the inverse primary role, matching its inverse
            // icon; every other token uses neutral primary text.
            AppTheme.colors.text.inverse.primary
        } else {
            AppTheme.colors.text.neutral.primary
        },
        iconColor = backgroundColor,
        backgroundColor = borderColor,
        borderColor = Color.Transparent,
    )
}

@Composable
private fun secondaryBadgeColors(token: ZalrezoBadgeColorSchemeToken): BadgeColors {
    // Exhaustive like primaryBadgeColors, so every token gets the same icon tint it gets there,
    // with OVERLAY taking the inverse icon.
    val backgroundColor: Color = when (token) {
        ZalrezoBadgeColorSchemeToken.GREEN -> {
            AppTheme.colors.icon.accent.green.base
        }

        ZalrezoBadgeColorSchemeToken.BLUE -> {
            AppTheme.colors.icon.accent.blue.base
        }

        ZalrezoBadgeColorSchemeToken.VIOLET -> {
            AppTheme.colors.icon.accent.violet.base
        }

        ZalrezoBadgeColorSchemeToken.SALMON -> {
            AppTheme.colors.icon.accent.orange.base
        }

        ZalrezoBadgeColorSchemeToken.RED -> {
            AppTheme.colors.icon.accent.red.base
        }

        ZalrezoBadgeColorSchemeToken.WATERMELON -> {
            AppTheme.colors.icon.accent.red.base
        }

        ZalrezoBadgeColorSchemeToken.ORANGE -> {
            AppTheme.colors.icon.accent.orange.base
        }

        ZalrezoBadgeColorSchemeToken.NEUTRAL -> {
            AppTheme.colors.icon.neutral.secondary
        }

        ZalrezoBadgeColorSchemeToken.OVERLAY -> {
            AppTheme.colors.icon.inverse.primary
        }
    }

    // This local becomes the badge fill: the overlay role for OVERLAY and neutral secondary for
    // all other tokens.
    val contentColor: Color = if (token == ZalrezoBadgeColorSchemeToken.OVERLAY) {
        AppTheme.colors.background.overlay
    } else {
        AppTheme.colors.background.neutral.secondary
    }

    // This local becomes the text colour, while the when result above goes to iconColor.
    val iconColor = if (token == ZalrezoBadgeColorSchemeToken.OVERLAY) {
        AppTheme.colors.text.inverse.primary
    } else {
        AppTheme.colors.text.neutral.primary
    }

    // The border stays transparent, so a secondary badge differs from a primary one only in its
    // fill.
    return BadgeColors(
        contentColor = iconColor,
        iconColor = backgroundColor,
        backgroundColor = contentColor,
        borderColor = Color.Transparent,
    )
}

/**
 * Has an else branch, so unlike primaryBadgeColors, a token added later compiles here without a
 * mapping of its own.
 */
@Composable
private fun ghostBadgeColors(token: ZalrezoBadgeColorSchemeToken): BadgeColors {
    // borderColor is transparent in every branch and is passed as the fill, so ghost badges draw
    // neither fill nor border.
    val backgroundColor: Color
    val borderColor: Color
    // Text is neutral primary for every token, OVERLAY included.
    val contentColor = AppTheme.colors.text.neutral.primary
    when (token) {
        ZalrezoBadgeColorSchemeToken.GREEN -> {
            backgroundColor = AppTheme.colors.icon.accent.green.base
            borderColor = Color.Transparent
        }

        ZalrezoBadgeColorSchemeToken.BLUE -> {
            backgroundColor = AppTheme.colors.icon.accent.blue.base
            borderColor = Color.Transparent
        }

        ZalrezoBadgeColorSchemeToken.VIOLET -> {
            backgroundColor = AppTheme.colors.icon.accent.violet.base
            borderColor = Color.Transparent
        }

        ZalrezoBadgeColorSchemeToken.SALMON -> {
            backgroundColor = AppTheme.colors.icon.accent.orange.base
            borderColor = Color.Transparent
        }

        ZalrezoBadgeColorSchemeToken.RED -> {
            backgroundColor = AppTheme.colors.icon.accent.red.base
            borderColor = Color.Transparent
        }

        ZalrezoBadgeColorSchemeToken.WATERMELON -> {
            backgroundColor = AppTheme.colors.icon.accent.red.base
            borderColor = Color.Transparent
        }

        ZalrezoBadgeColorSchemeToken.ORANGE -> {
            backgroundColor = AppTheme.colors.icon.accent.orange.base
            borderColor = Color.Transparent
        }

        ZalrezoBadgeColorSchemeToken.NEUTRAL -> {
            backgroundColor = AppTheme.colors.icon.neutral.secondary
            borderColor = Color.Transparent
        }

        else -> {
            // OVERLAY is the one token not listed above, so it lands here and gets
            // Color.Unspecified, the Compose value meaning no colour, as its icon tint.
            backgroundColor = Color.Unspecified
            borderColor = Color.Transparent
        }
    }

    return BadgeColors(
        contentColor = contentColor,
        iconColor = backgroundColor,
        backgroundColor = borderColor,
        borderColor = Color.Transparent,
    )
}

/**
 * Like the ghost builder, this falls back through else, so OVERLAY gets Color.Unspecified as its
 * icon tint.
 */
@Composable
private fun outlineBadgeColors(token: ZalrezoBadgeColorSchemeToken): BadgeColors {
    val backgroundColor: Color = when (token) {
        ZalrezoBadgeColorSchemeToken.GREEN -> {
            AppTheme.colors.icon.accent.green.base
        }

        ZalrezoBadgeColorSchemeToken.BLUE -> {
            AppTheme.colors.icon.accent.blue.base
        }

        ZalrezoBadgeColorSchemeToken.VIOLET -> {
            AppTheme.colors.icon.accent.violet.base
        }

        ZalrezoBadgeColorSchemeToken.SALMON -> {
            AppTheme.colors.icon.accent.orange.base
        }

        ZalrezoBadgeColorSchemeToken.RED -> {
            AppTheme.colors.icon.accent.red.base
        }

        ZalrezoBadgeColorSchemeToken.WATERMELON -> {
            AppTheme.colors.icon.accent.red.base
        }

        ZalrezoBadgeColorSchemeToken.ORANGE -> {
            AppTheme.colors.icon.accent.orange.base
        }

        ZalrezoBadgeColorSchemeToken.NEUTRAL -> {
            AppTheme.colors.icon.neutral.secondary
        }

        else -> {
            Color.Unspecified
        }
    }

    // Only iconColor depends on the token; the text is neutral primary, the fill transparent and
    // the border the neutral base role for every token.
    return BadgeColors(
        contentColor = AppTheme.colors.text.neutral.primary,
        iconColor = backgroundColor,
        backgroundColor = Color.Transparent,
        borderColor = AppTheme.colors.border.neutral.base
    )
}

@Composable
private fun accentBadgeColors(token: ZalrezoBadgeColorSchemeToken): BadgeColors {
    // The coloured tokens fill with their hue's strong background accent.
    val backgroundColor: Color = when (token) {
        ZalrezoBadgeColorSchemeToken.GREEN -> {
            AppTheme.colors.background.accent.green.base
        }

        ZalrezoBadgeColorSchemeToken.BLUE -> {
            AppTheme.colors.background.accent.blue.base
        }

        ZalrezoBadgeColorSchemeToken.VIOLET -> {
            AppTheme.colors.background.accent.violet.base
        }

        ZalrezoBadgeColorSchemeToken.SALMON -> {
            AppTheme.colors.background.accent.orange.base
        }

        ZalrezoBadgeColorSchemeToken.RED -> {
            AppTheme.colors.background.accent.red.base
        }

        ZalrezoBadgeColorSchemeToken.WATERMELON -> {
            AppTheme.colors.background.accent.red.base
        }

        ZalrezoBadgeColorSchemeToken.ORANGE -> {
            AppTheme.colors.background.accent.orange.base
        }

        // NEUTRAL fills with the inverse background role, and OVERLAY with the overlay role.
        ZalrezoBadgeColorSchemeToken.NEUTRAL -> {
            AppTheme.colors.background.inverse.primary
        }

        ZalrezoBadgeColorSchemeToken.OVERLAY -> {
            AppTheme.colors.background.overlay
        }
    }

    // Text and icon use the same inverse roles for all tokens, so only the fill varies.
    val contentColor = AppTheme.colors.text.inverse.primary

    return BadgeColors(
        contentColor = contentColor,
        iconColor = AppTheme.colors.icon.inverse.primary,
        backgroundColor = backgroundColor,
        borderColor = Color.Transparent
    )
}

/**
 * The else branch covers both NEUTRAL and OVERLAY, since neither is listed in the when.
 */
@Composable
private fun promoBadgeColors(token: ZalrezoBadgeColorSchemeToken): BadgeColors {
    // The local iconColor holds the pale accentSubtle fill and backgroundColor holds the icon
    // tint, and the return swaps them into backgroundColor and iconColor.
    val iconColor: Color
    val contentColor: Color
    val backgroundColor: Color
    when (token) {
        ZalrezoBadgeColorSchemeToken.GREEN -> {
            iconColor = AppTheme.colors.background.accentSubtle.green.light
            // Example: GREEN gives green accent text and a green icon on a pale green fill, where
            // primary would use neutral text.
            contentColor = AppTheme.colors.text.accent.green.base
            backgroundColor = AppTheme.colors.icon.accent.green.base
        }

        ZalrezoBadgeColorSchemeToken.BLUE -> {
            iconColor = AppTheme.colors.background.accentSubtle.blue.light
            contentColor = AppTheme.colors.text.accent.blue.base
            backgroundColor = AppTheme.colors.icon.accent.blue.base
        }

        ZalrezoBadgeColorSchemeToken.VIOLET -> {
            iconColor = AppTheme.colors.background.accentSubtle.violet.light
            contentColor = AppTheme.colors.text.accent.violet.base
            backgroundColor = AppTheme.colors.icon.accent.violet.base
        }

        ZalrezoBadgeColorSchemeToken.SALMON -> {
            iconColor = AppTheme.colors.background.accentSubtle.orange.light
            contentColor = AppTheme.colors.text.accent.orange.base
            backgroundColor = AppTheme.colors.icon.accent.orange.base
        }

        ZalrezoBadgeColorSchemeToken.RED -> {
            iconColor = AppTheme.colors.background.accentSubtle.red.light
            contentColor = AppTheme.colors.text.accent.red.base
            backgroundColor = AppTheme.colors.icon.accent.red.base
        }

        ZalrezoBadgeColorSchemeToken.WATERMELON -> {
            iconColor = AppTheme.colors.background.accentSubtle.red.light
            contentColor = AppTheme.colors.text.accent.red.base
            backgroundColor = AppTheme.colors.icon.accent.red.base
        }

        ZalrezoBadgeColorSchemeToken.ORANGE -> {
            iconColor = AppTheme.colors.background.accentSubtle.orange.light
            contentColor = AppTheme.colors.text.accent.orange.base
            backgroundColor = AppTheme.colors.icon.accent.orange.base
        }

        else -> {
            // NEUTRAL and OVERLAY end here with all three colours Color.Unspecified; only the
            // transparent border is set.
            iconColor = Color.Unspecified
            contentColor = Color.Unspecified
            backgroundColor = Color.Unspecified
        }
    }

    return BadgeColors(
        contentColor = contentColor,
        iconColor = backgroundColor,
        backgroundColor = iconColor,
        borderColor = Color.Transparent
    )
}
