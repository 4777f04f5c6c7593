/*
 * Exposes the current palette and styles to composables and provides the theme wrapper that
 * installs them, maps the palette onto Material colours and nests ZalrezoTheme inside.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme.tokens.ZalrezoTheme

/**
 * Shortcut readers for the locals; outside an AppTheme they return the light palette and
 * DefaultStyle.
 */
object AppTheme {

    val color: AppColor
        @Composable get() = LocalColors.current

    val style: AppStyle
        @Composable get() = LocalStyle.current
}

/**
 * Installs the app's colour and style locals, then a MaterialTheme built from them, then
 * ZalrezoTheme, so content can read any of the three.
 */
@Composable
public fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colors = if (darkTheme) DarkColors else LightColors
    // Styles do not vary with darkTheme; both modes get DefaultStyle.
    val styles = DefaultStyle

    CompositionLocalProvider(
        LocalColors provides colors,
        LocalStyle provides styles,
    ) {
        // Material has fewer slots than AppColor, so primary fills all four primary and secondary
        // roles, and onError reuses primaryText.
        MaterialTheme(
            colors = Colors(
                primary = colors.primary,
                primaryVariant = colors.primary,
                secondary = colors.primary,
                secondaryVariant = colors.primary,
                background = colors.background,
                surface = colors.primarySurface,
                error = colors.error,
                onPrimary = colors.primaryText,
                onSecondary = colors.secondaryText,
                onBackground = colors.primaryText,
                onSurface = colors.primaryText,
                onError = colors.primaryText,
                isLight = !darkTheme
            ),
        ) {
            // Receives the same darkTheme flag, so its own theming stays in step with the palette
            // chosen above.
            ZalrezoTheme(darkTheme = darkTheme) {
                content()
            }
        }
    }
}
