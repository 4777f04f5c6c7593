/*
 * Provides preset LoaderColors pairs, each one a composable whose default parameters read the
 * current app theme, so they must be called from composition. Every preset except the inverse one
 * uses the neutral tertiary background as its track, and the presets differ only in progress
 * color. Callers can override either color through the parameters, and each preset returns a new
 * LoaderColors holding exactly the two values passed or defaulted.
 */
package loader.colors

import androidx.compose.runtime.Composable
import app.theme.tokens.ZalrezoTheme as AppTheme
import app.theme2.ColorPalette2
import app.theme2.ThemeColor

/**
 * Progress takes the primary neutral text color, not an accent background color like the colored
 * presets.
 */
@Composable
fun blackLoaderColors(
    trackColor: ThemeColor = ThemeColor(AppTheme.colors.background.neutral.tertiary),
    progressColor: ThemeColor = ThemeColor(AppTheme.colors.text.neutral.primary),
): LoaderColors {
    return LoaderColors(
        trackColor = trackColor,
        progressColor = progressColor,
    )
}

@Composable
fun blueLoaderColors(
    trackColor: ThemeColor = ThemeColor(AppTheme.colors.background.neutral.tertiary),
    progressColor: ThemeColor = ThemeColor(AppTheme.colors.background.accent.blue.base),
): LoaderColors {
    return LoaderColors(
        trackColor = trackColor,
        progressColor = progressColor
    )
}

@Composable
fun greenLoaderColors(
    trackColor: ThemeColor = ThemeColor(AppTheme.colors.background.neutral.tertiary),
    progressColor: ThemeColor = ThemeColor(AppTheme.colors.background.accent.green.base),
): LoaderColors {
    return LoaderColors(
        trackColor = trackColor,
        progressColor = progressColor
    )
}

/**
 * Unlike the other presets, the track default is ThemeColor.secondaryColor rather than the neutral
 * subtle palette color.
 */
@Composable
fun inverseLoaderColors(
    trackColor: ThemeColor = ThemeColor.secondaryColor,
    progressColor: ThemeColor = ThemeColor(AppTheme.colors.text.inverse.primary),
): LoaderColors {
    return LoaderColors(
        trackColor = trackColor,
        progressColor = progressColor
    )
}

/**
 * Orange uses the accent's dark shade, while the other accent presets use the base shade.
 */
@Composable
fun orangeLoaderColors(
    trackColor: ThemeColor = ThemeColor(AppTheme.colors.background.neutral.tertiary),
    progressColor: ThemeColor = ThemeColor(AppTheme.colors.background.accent.orange.dark),
): LoaderColors {
    return LoaderColors(
        trackColor = trackColor,
        progressColor = progressColor
    )
}

@Composable
fun redLoaderColors(
    trackColor: ThemeColor = ThemeColor(AppTheme.colors.background.neutral.tertiary),
    progressColor: ThemeColor = ThemeColor(AppTheme.colors.background.accent.red.base),
): LoaderColors {
    return LoaderColors(
        trackColor = trackColor,
        progressColor = progressColor
    )
}

/**
 * Salmon's progress default is a fixed ColorPalette2 entry, not a theme token, so it does not come
 * from AppTheme.colors.
 */
@Composable
fun salmonLoaderColors(
    trackColor: ThemeColor = ThemeColor(AppTheme.colors.background.neutral.tertiary),
    progressColor: ThemeColor = ThemeColor(ColorPalette2.Coral400),
): LoaderColors {
    return LoaderColors(
        trackColor = trackColor,
        progressColor = progressColor
    )
}

/**
 * Violet follows the base accent shade pattern shared with blue, green and red.
 */
@Composable
fun violetLoaderColors(
    trackColor: ThemeColor = ThemeColor(AppTheme.colors.background.neutral.tertiary),
    progressColor: ThemeColor = ThemeColor(AppTheme.colors.background.accent.violet.base),
): LoaderColors {
    return LoaderColors(
        trackColor = trackColor,
        progressColor = progressColor
    )
}
