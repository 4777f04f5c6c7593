package badge2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.tokens.ZalrezoTheme as AppTheme
import by.zalrezo.compose.designsystem.badge.model.ZalrezoBadgeColorSchemeToken

/**
 * Each public entry point only delegates to its private builder, so the palette for a style is
 * defined in one place.
 */
@Composable
fun primaryColors(
    token: ZalrezoBadgeColorSchemeToken,
): BadgeColors = primaryBadgeColors(token)

@Composable
fun ghostColors(
    token: ZalrezoBadgeColorSchemeToken,
): BadgeColors = ghostBadgeColors(token)

@Composable
fun outlineColors(
    token: ZalrezoBadgeColorSchemeToken
): BadgeColors = outlineBadgeColors(token)

@Composable
fun accentColors(
    token: ZalrezoBadgeColorSchemeToken,
): BadgeColors = accentBadgeColors(token)

@Composable
fun secondaryColors(
    token: ZalrezoBadgeColorSchemeToken,
): BadgeColors = secondaryBadgeColors(token)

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
    // Both locals are assigned in every branch, which Kotlin checks before the return reads them.
    val backgroundColor: Color
    val borderColor: Color
    when (token) {
        ZalrezoBadgeColorSchemeToken.GREEN -> {
            backgroundColor = AppTheme.colors.surface.primary.secondary.primary
            borderColor = AppTheme.colors.primary.outline.secondary.primary
        }

        ZalrezoBadgeColorSchemeToken.BLUE -> {
            backgroundColor = AppTheme.colors.surface.primary.primary.primary
            borderColor = AppTheme.colors.primary.outline.primary.primary
        }

        ZalrezoBadgeColorSchemeToken.VIOLET -> {
            backgroundColor = AppTheme.colors.surface.primary.neutral.primary
            borderColor = AppTheme.colors.primary.outline.neutral.primary
        }

        ZalrezoBadgeColorSchemeToken.SALMON -> {
            backgroundColor = AppTheme.colors.surface.primary.outline.primary
            borderColor = AppTheme.colors.primary.outline.outline.primary
        }

        ZalrezoBadgeColorSchemeToken.RED -> {
            backgroundColor = AppTheme.colors.surface.primary.surface.primary
            borderColor = AppTheme.colors.primary.outline.surface.tertiary
        }

        ZalrezoBadgeColorSchemeToken.WATERMELON -> {
            backgroundColor = AppTheme.colors.surface.primary.accent.primary
            borderColor = AppTheme.colors.primary.outline.accent.primary
        }

        ZalrezoBadgeColorSchemeToken.ORANGE -> {
            backgroundColor = AppTheme.colors.surface.primary.tertiary.secondary
            borderColor = AppTheme.colors.primary.outline.tertiary.primary
        }

        // NEUTRAL and OVERLAY read shallower theme paths than the coloured tokens, which all
        // follow the surface.primary.<hue> pattern.
        ZalrezoBadgeColorSchemeToken.NEUTRAL -> {
            backgroundColor = AppTheme.colors.surface.secondary.neutral
            borderColor = AppTheme.colors.primary.secondary.tertiary
        }

        ZalrezoBadgeColorSchemeToken.OVERLAY -> {
            backgroundColor = AppTheme.colors.surface.tertiary.secondary
            borderColor = AppTheme.colors.primary.surface.surface
        }
    }

    // The surface tone tints the icon, the primary tone fills the badge.
    return BadgeColors(
        contentColor = if (token == ZalrezoBadgeColorSchemeToken.OVERLAY) {
            AppTheme.colors.neutral.tertiary.primary
        } else {
            AppTheme.colors.neutral.secondary.primary
        },
        iconColor = backgroundColor,
        backgroundColor = borderColor,
        borderColor = Color.Transparent,
    )
}

/**
 * The local names do not match the fields they fill: the local backgroundColor becomes iconColor,
 * contentColor becomes backgroundColor, and iconColor becomes contentColor.
 */
@Composable
private fun secondaryBadgeColors(token: ZalrezoBadgeColorSchemeToken): BadgeColors {
    // This when is exhaustive with no else, so a new token has to be mapped here before this
    // compiles.
    val backgroundColor: Color = when (token) {
        ZalrezoBadgeColorSchemeToken.GREEN -> {
            AppTheme.colors.surface.primary.secondary.tertiary
        }

        ZalrezoBadgeColorSchemeToken.BLUE -> {
            AppTheme.colors.surface.primary.primary.tertiary
        }

        ZalrezoBadgeColorSchemeToken.VIOLET -> {
            AppTheme.colors.surface.primary.neutral.tertiary
        }

        ZalrezoBadgeColorSchemeToken.SALMON -> {
            AppTheme.colors.surface.primary.outline.tertiary
        }

        ZalrezoBadgeColorSchemeToken.RED -> {
            AppTheme.colors.surface.primary.surface.tertiary
        }

        ZalrezoBadgeColorSchemeToken.WATERMELON -> {
            AppTheme.colors.surface.primary.accent.tertiary
        }

        ZalrezoBadgeColorSchemeToken.ORANGE -> {
            AppTheme.colors.surface.primary.tertiary.primary
        }

        ZalrezoBadgeColorSchemeToken.NEUTRAL -> {
            AppTheme.colors.surface.secondary.neutral
        }

        ZalrezoBadgeColorSchemeToken.OVERLAY -> {
            AppTheme.colors.surface.tertiary.secondary
        }
    }

    // Only OVERLAY changes the fill and the text colour; every other token shares one pair, and
    // the token itself only changes the icon tint.
    val contentColor: Color = if (token == ZalrezoBadgeColorSchemeToken.OVERLAY) {
        AppTheme.colors.primary.surface.secondary
    } else {
        AppTheme.colors.primary.secondary.secondary
    }

    val iconColor = if (token == ZalrezoBadgeColorSchemeToken.OVERLAY) {
        AppTheme.colors.neutral.tertiary.primary
    } else {
        AppTheme.colors.neutral.secondary.primary
    }

    return BadgeColors(
        contentColor = iconColor,
        iconColor = backgroundColor,
        backgroundColor = contentColor,
        borderColor = Color.Transparent,
    )
}

/**
 * All tokens share one content colour, and the border is always transparent.
 */
@Composable
private fun ghostBadgeColors(token: ZalrezoBadgeColorSchemeToken): BadgeColors {
    val backgroundColor: Color
    val borderColor: Color
    val contentColor = AppTheme.colors.neutral.secondary.primary
    // The else branch is reached only by OVERLAY today, and by any token added later without a
    // compile error.
    when (token) {
        ZalrezoBadgeColorSchemeToken.GREEN -> {
            backgroundColor = AppTheme.colors.surface.primary.secondary.tertiary
            borderColor = Color.Transparent
        }

        ZalrezoBadgeColorSchemeToken.BLUE -> {
            backgroundColor = AppTheme.colors.surface.primary.primary.tertiary
            borderColor = Color.Transparent
        }

        ZalrezoBadgeColorSchemeToken.VIOLET -> {
            backgroundColor = AppTheme.colors.surface.primary.neutral.tertiary
            borderColor = Color.Transparent
        }

        ZalrezoBadgeColorSchemeToken.SALMON -> {
            backgroundColor = AppTheme.colors.surface.primary.outline.tertiary
            borderColor = Color.Transparent
        }

        ZalrezoBadgeColorSchemeToken.RED -> {
            backgroundColor = AppTheme.colors.surface.primary.surface.tertiary
            borderColor = Color.Transparent
        }

        ZalrezoBadgeColorSchemeToken.WATERMELON -> {
            backgroundColor = AppTheme.colors.surface.primary.accent.tertiary
            borderColor = Color.Transparent
        }

        ZalrezoBadgeColorSchemeToken.ORANGE -> {
            backgroundColor = AppTheme.colors.surface.primary.tertiary.primary
            borderColor = Color.Transparent
        }

        ZalrezoBadgeColorSchemeToken.NEUTRAL -> {
            backgroundColor = AppTheme.colors.surface.secondary.neutral
            borderColor = Color.Transparent
        }

        else -> {
            // OVERLAY, and any unmapped token, gets Color.Unspecified for the icon tint.
            backgroundColor = Color.Unspecified
            borderColor = Color.Transparent
        }
    }

    // The local borderColor is always Color.Transparent, so a ghost badge always has a transparent
    // fill.
    return BadgeColors(
        contentColor = contentColor,
        iconColor = backgroundColor,
        backgroundColor = borderColor,
        borderColor = Color.Transparent,
    )
}

@Composable
private fun outlineBadgeColors(token: ZalrezoBadgeColorSchemeToken): BadgeColors {
    // The else branch covers OVERLAY and any token added later; it yields Color.Unspecified for
    // the icon.
    val backgroundColor: Color = when (token) {
        ZalrezoBadgeColorSchemeToken.GREEN -> {
            AppTheme.colors.surface.primary.secondary.tertiary
        }

        ZalrezoBadgeColorSchemeToken.BLUE -> {
            AppTheme.colors.surface.primary.primary.tertiary
        }

        ZalrezoBadgeColorSchemeToken.VIOLET -> {
            AppTheme.colors.surface.primary.neutral.tertiary
        }

        ZalrezoBadgeColorSchemeToken.SALMON -> {
            AppTheme.colors.surface.primary.outline.tertiary
        }

        ZalrezoBadgeColorSchemeToken.RED -> {
            AppTheme.colors.surface.primary.surface.tertiary
        }

        ZalrezoBadgeColorSchemeToken.WATERMELON -> {
            AppTheme.colors.surface.primary.accent.tertiary
        }

        ZalrezoBadgeColorSchemeToken.ORANGE -> {
            AppTheme.colors.surface.primary.tertiary.primary
        }

        ZalrezoBadgeColorSchemeToken.NEUTRAL -> {
            AppTheme.colors.surface.secondary.neutral
        }

        else -> {
            Color.Unspecified
        }
    }

    // An outline badge has a transparent fill and a border that is the same for every token; only
    // the icon tint depends on the token.
    return BadgeColors(
        contentColor = AppTheme.colors.neutral.secondary.primary,
        iconColor = backgroundColor,
        backgroundColor = Color.Transparent,
        borderColor = AppTheme.colors.secondary.secondary.tertiary
    )
}

/**
 * This when is exhaustive with no else, so every token, including OVERLAY, has a mapping.
 */
@Composable
private fun accentBadgeColors(token: ZalrezoBadgeColorSchemeToken): BadgeColors {
    // The coloured tokens read primary.primary.<hue>.tertiary, except ORANGE, which reads
    // .primary.
    val backgroundColor: Color = when (token) {
        ZalrezoBadgeColorSchemeToken.GREEN -> {
            AppTheme.colors.primary.primary.secondary.tertiary
        }

        ZalrezoBadgeColorSchemeToken.BLUE -> {
            AppTheme.colors.primary.primary.primary.tertiary
        }

        ZalrezoBadgeColorSchemeToken.VIOLET -> {
            AppTheme.colors.primary.primary.neutral.tertiary
        }

        ZalrezoBadgeColorSchemeToken.SALMON -> {
            AppTheme.colors.primary.primary.outline.tertiary
        }

        ZalrezoBadgeColorSchemeToken.RED -> {
            AppTheme.colors.primary.primary.surface.tertiary
        }

        ZalrezoBadgeColorSchemeToken.WATERMELON -> {
            AppTheme.colors.primary.primary.accent.tertiary
        }

        ZalrezoBadgeColorSchemeToken.ORANGE -> {
            AppTheme.colors.primary.primary.tertiary.primary
        }

        ZalrezoBadgeColorSchemeToken.NEUTRAL -> {
            AppTheme.colors.primary.tertiary.primary
        }

        ZalrezoBadgeColorSchemeToken.OVERLAY -> {
            AppTheme.colors.primary.surface.primary
        }
    }

    // Text and icon colours are the same for every token; only the fill varies.
    val contentColor = AppTheme.colors.neutral.tertiary.primary

    return BadgeColors(
        contentColor = contentColor,
        iconColor = AppTheme.colors.surface.tertiary.secondary,
        backgroundColor = backgroundColor,
        borderColor = Color.Transparent
    )
}

/**
 * Here the local iconColor becomes the fill and the local backgroundColor becomes the icon tint.
 */
@Composable
private fun promoBadgeColors(token: ZalrezoBadgeColorSchemeToken): BadgeColors {
    val iconColor: Color
    val contentColor: Color
    val backgroundColor: Color
    // NEUTRAL and OVERLAY fall into else, so all three colours are Color.Unspecified for them and
    // for any token added later.
    when (token) {
        ZalrezoBadgeColorSchemeToken.GREEN -> {
            iconColor = AppTheme.colors.primary.outline.secondary.primary
            contentColor = AppTheme.colors.neutral.primary.secondary.secondary
            backgroundColor = AppTheme.colors.surface.primary.secondary.primary
        }

        ZalrezoBadgeColorSchemeToken.BLUE -> {
            iconColor = AppTheme.colors.primary.outline.primary.primary
            contentColor = AppTheme.colors.neutral.primary.primary.secondary
            backgroundColor = AppTheme.colors.surface.primary.primary.primary
        }

        ZalrezoBadgeColorSchemeToken.VIOLET -> {
            iconColor = AppTheme.colors.primary.outline.neutral.primary
            contentColor = AppTheme.colors.neutral.primary.neutral.secondary
            backgroundColor = AppTheme.colors.surface.primary.neutral.primary
        }

        ZalrezoBadgeColorSchemeToken.SALMON -> {
            iconColor = AppTheme.colors.primary.outline.outline.primary
            contentColor = AppTheme.colors.neutral.primary.outline.secondary
            backgroundColor = AppTheme.colors.surface.primary.outline.primary
        }

        ZalrezoBadgeColorSchemeToken.RED -> {
            iconColor = AppTheme.colors.primary.outline.surface.tertiary
            contentColor = AppTheme.colors.neutral.primary.surface.primary
            backgroundColor = AppTheme.colors.surface.primary.surface.tertiary
        }

        ZalrezoBadgeColorSchemeToken.WATERMELON -> {
            iconColor = AppTheme.colors.primary.outline.accent.primary
            contentColor = AppTheme.colors.neutral.primary.accent.primary
            backgroundColor = AppTheme.colors.surface.primary.accent.primary
        }

        ZalrezoBadgeColorSchemeToken.ORANGE -> {
            iconColor = AppTheme.colors.primary.outline.tertiary.primary
            contentColor = AppTheme.colors.neutral.primary.tertiary.primary
            // ORANGE takes the secondary surface tone, while the other tokens mostly take the
            // primary one.
            backgroundColor = AppTheme.colors.surface.primary.tertiary.secondary
        }

        else -> {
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
