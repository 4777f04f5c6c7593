package app.theme.tokens

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme2.AppColors
import app.theme2.ColorScheme
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import ui.typography.ZalrezoTypography
import ui.typography.ZalrezoTypographyDefaults

/**
 * Each getter reads a composition local, so it is valid only inside composition and returns the
 * innermost provided value.
 */
object ZalrezoTheme {
    val colors: ColorScheme
        @Composable get() = AppColors.local.current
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
    // Dark mode selects lightScheme and light mode selects defaultScheme; isLight below is still
    // set from darkTheme alone.
    val colorScheme = if (darkTheme) AppColors.lightScheme else AppColors.defaultScheme
    val systemUiController = rememberSystemUiController()
    // Typography and shapes are re-provided from the enclosing values, so an outer override passes
    // through unchanged; only colors are replaced here.
    CompositionLocalProvider(
        AppColors.local provides colorScheme,
        ZalrezoTypographyDefaults.typographyState provides ZalrezoTheme.typography,
        localShapes provides ZalrezoTheme.shapes
    ) {
        // Every Material role is mapped from the app scheme, so stock Material components draw
        // with app colors rather than Material defaults.
        MaterialTheme(
            colors = Colors(
                primary = colorScheme.background.specialTableContainer,
                primaryVariant = colorScheme.background.specialTableContainer,
                secondary = colorScheme.background.specialTableContainer,
                secondaryVariant = colorScheme.background.specialTableContainer,
                background = colorScheme.background.primary,
                surface = colorScheme.background.primary,
                error = colorScheme.background.specialElementGreenSecond,
                onPrimary = colorScheme.background.contentPrimary,
                onSecondary = colorScheme.background.specialTextOnOverlay,
                onBackground = colorScheme.background.contentPrimary,
                onSurface = colorScheme.background.contentPrimary,
                onError = colorScheme.background.contentPrimary,
                isLight = !darkTheme,
            ),
            content = {
                systemUiController.i(darkTheme)
                systemUiController.h(ZalrezoTheme.colors.background.overlay)
                content()
            }
        )
    }
}
