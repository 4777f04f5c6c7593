package loader.colors

import androidx.compose.runtime.Composable
import app.theme.tokens.AppTheme
import app.theme2.ThemeColor

/**
 * Each preset reads AppTheme in its defaults, so it must be called from a composable; either
 * default can be overridden per argument.
 */
@Composable
fun blackLoaderColors(
    trackColor: ThemeColor = AppTheme.colors.palette.neutral.subtle,
    progressColor: ThemeColor = AppTheme.colors.palette.neutral.black,
): LoaderColors {
    return LoaderColors(
        trackColor = trackColor,
        progressColor = progressColor,
    )
}

/**
 * Blue preset: neutral subtle track with the blue accent main color as progress.
 */
@Composable
fun blueLoaderColors(
    trackColor: ThemeColor = AppTheme.colors.palette.neutral.subtle,
    progressColor: ThemeColor = AppTheme.colors.palette.accent.blue.main,
): LoaderColors {
    return LoaderColors(
        trackColor = trackColor,
        progressColor = progressColor
    )
}

/**
 * Green preset: neutral subtle track with the green accent main color as progress.
 */
@Composable
fun greenLoaderColors(
    trackColor: ThemeColor = AppTheme.colors.palette.neutral.subtle,
    progressColor: ThemeColor = AppTheme.colors.palette.accent.green.main,
): LoaderColors {
    return LoaderColors(
        trackColor = trackColor,
        progressColor = progressColor
    )
}

/**
 * Unlike the other presets, the track default is ThemeColor.SecondaryColor rather than the neutral
 * subtle palette color.
 */
@Composable
fun inverseLoaderColors(
    trackColor: ThemeColor = ThemeColor.SecondaryColor,
    progressColor: ThemeColor = AppTheme.colors.palette.inverse.primary,
): LoaderColors {
    return LoaderColors(
        trackColor = trackColor,
        progressColor = progressColor
    )
}

/**
 * Orange uses the strong shade of its accent, while the other colored presets use the main shade.
 */
@Composable
fun orangeLoaderColors(
    trackColor: ThemeColor = AppTheme.colors.palette.neutral.subtle,
    progressColor: ThemeColor = AppTheme.colors.palette.accent.orange.strong,
): LoaderColors {
    return LoaderColors(
        trackColor = trackColor,
        progressColor = progressColor
    )
}

/**
 * Red preset: neutral subtle track with the red accent main color as progress.
 */
@Composable
fun redLoaderColors(
    trackColor: ThemeColor = AppTheme.colors.palette.neutral.subtle,
    progressColor: ThemeColor = AppTheme.colors.palette.accent.red.main,
): LoaderColors {
    return LoaderColors(
        trackColor = trackColor,
        progressColor = progressColor
    )
}

/**
 * Salmon preset: neutral subtle track with the salmon accent main color as progress.
 */
@Composable
fun salmonLoaderColors(
    trackColor: ThemeColor = AppTheme.colors.palette.neutral.subtle,
    progressColor: ThemeColor = AppTheme.colors.palette.accent.salmon.main,
): LoaderColors {
    return LoaderColors(
        trackColor = trackColor,
        progressColor = progressColor
    )
}

/**
 * Violet preset: neutral subtle track with the violet accent main color as progress.
 */
@Composable
fun violetLoaderColors(
    trackColor: ThemeColor = AppTheme.colors.palette.neutral.subtle,
    progressColor: ThemeColor = AppTheme.colors.palette.accent.violet.main,
): LoaderColors {
    return LoaderColors(
        trackColor = trackColor,
        progressColor = progressColor
    )
}
