/*
 * Wraps Compose content into a ComposeView built from a Fragment's context, for use as the
 * fragment's view. Both builders dispose the composition when the view tree's lifecycle is
 * destroyed. The first wraps content in AppTheme. The second wraps it in DesignTheme and also
 * paints the status and navigation bars with the given colors before the content.
 */
package by.zalrezo.re.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.theme.AppTheme
import app.theme.tokens.ZalrezoTheme as DesignTheme
import app.theme2.ColorSpec
import app.theme2.themeColor
import com.google.accompanist.systemuicontroller.rememberSystemUiController

fun Fragment.ComposeView(content: @Composable () -> Unit): ComposeView = ComposeView(requireContext()).also {
    it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    it.setContent {
        AppTheme {
            content()
        }
    }
}

/**
 * Both bars default to transparent. Each ColorSpec is resolved into a theme color inside
 * DesignTheme, so the color follows that theme rather than AppTheme.
 */
fun Fragment.ComposeViewWithSystemBarsColors(
    statusBarColor: ColorSpec = ColorSpec.Transparent,
    navBarColor: ColorSpec = ColorSpec.Transparent,
    content: @Composable () -> Unit
): ComposeView = ComposeView(requireContext()).also {
    it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    it.setContent {
        DesignTheme {
            // These bar colors are applied again on each recomposition of this scope.
            val systemUiController = rememberSystemUiController()
            val statusBarColorResolved = statusBarColor.themeColor()
            systemUiController.setStatusBarColor(statusBarColorResolved)
            val navBarColorResolved = navBarColor.themeColor()
            systemUiController.setNavigationBarColor(navBarColorResolved)

            content()
        }
    }
}
