package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme.tokens.ZalrezoTheme

/**
 * Installs the app's colour and style locals, then a MaterialTheme built from them, then
 * ZalrezoTheme, so content can read any of the three.
 */
@Composable
public fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colors = if (darkTheme) AppColors.darkColors else AppColors.lightColors
    val styles = AppStyles.defaultStyle

    CompositionLocalProvider(
        AppColors.localColors provides colors,
        AppStyles.localStyle provides styles,
    ) {
        // Material slots with no own token fall back: every primary and secondary variant uses
        // primary, and onError reuses primaryText.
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
            ZalrezoTheme {
                content()
            }
        }
    }
}
