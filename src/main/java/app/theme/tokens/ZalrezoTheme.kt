/*
 * Wraps content in the app theme by choosing a light or dark color scheme and providing it, along
 * with typography and shapes, through composition locals. It also maps scheme colors onto Material
 * Colors so Material components share the palette. The ZalrezoTheme object reads those same locals
 * back, so its getters see the values provided here, or the locals' defaults when called outside
 * the wrapper. Inside Material's content block the system bars are styled before the caller's
 * content runs.
 */
package app.theme.tokens

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme2.ColorScheme
import app.theme2.LocalColorScheme
import app.theme2.darkColorScheme
import app.theme2.lightColorScheme
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import ui.typography.ZalrezoTypography
import ui.typography.ZalrezoTypographyDefaults

object ZalrezoTheme {
    val colors: ColorScheme
        @Composable get() = LocalColorScheme.current
    val shapes: ZalrezoShapes
        @Composable get() = localShapes.current
    val typography: ZalrezoTypography
        @Composable get() = ZalrezoTypographyDefaults.typographyState.current
}

@Composable
fun ZalrezoTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Dark mode selects the dark scheme and light mode the light one; isLight below is set from
    // darkTheme alone.
    val colorScheme = if (darkTheme) darkColorScheme else lightColorScheme
    // Remembered, so each recomposition reuses the same controller instead of creating a new one.
    val systemUiController = rememberSystemUiController()
    // Typography and shapes are re-provided from their current values, so anything an outer
    // provider set passes through unchanged instead of being reset to defaults.
    CompositionLocalProvider(
        LocalColorScheme provides colorScheme,
        ZalrezoTypographyDefaults.typographyState provides ZalrezoTheme.typography,
        localShapes provides ZalrezoTheme.shapes
    ) {
        // Several Material roles share one scheme color, and isLight tells Material's own
        // components which mode is active.
        MaterialTheme(
            colors = Colors(
                primary = colorScheme.background.specialTableContainer,
                primaryVariant = colorScheme.background.specialTableContainer,
                secondary = colorScheme.background.specialTableContainer,
                secondaryVariant = colorScheme.background.specialTableContainer,
                background = colorScheme.background.primary,
                surface = colorScheme.background.primary,
                error = colorScheme.background.accent.red.base,
                onPrimary = colorScheme.background.contentPrimary,
                onSecondary = colorScheme.background.specialTextOnOverlay,
                onBackground = colorScheme.background.contentPrimary,
                onSurface = colorScheme.background.contentPrimary,
                onError = colorScheme.background.contentPrimary,
                isLight = !darkTheme,
            ),
            content = {
                systemUiController.systemBarsDarkContentEnabled = !darkTheme
                systemUiController.setStatusBarColor(ZalrezoTheme.colors.background.overlay)
                content()
            }
        )
    }
}
