package by.zalrezo.compose.ui.theme.widgets

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.theme2.ColorSpec
import app.theme2.FillSurfaceBase
import app.theme2.PrimaryBase
import app.theme2.themeColor
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.theme.tokens.ZalrezoTheme

/**
 * Adapt a regular Compose [content] into Android View that can be used via XML or inside other composition.
 * Proper theme will be applied and [Surface] with entire screen size will provide default background color
 * and content color.
 */
fun Fragment.ZalrezoComposeView(content: @Composable () -> Unit): ComposeView {
    // Throws if the fragment is not attached, so call this only from onCreateView or later.
    val context = requireContext()
    return ComposeView(context).apply {
        // Ties disposal to the view tree's lifecycle owner, so in a fragment the composition ends
        // with the fragment's view and can be recreated with it, not with the fragment itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            ZalrezoTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    content()
                }
            }
        }
    }
}

/**
 * Same as [ZalrezoComposeView], but without [Surface] so developer can setup screen size and colors by themselves.
 */
fun Fragment.ZalrezoComposeViewSimple(content: @Composable () -> Unit): ComposeView {
    val context = requireContext()
    return ComposeView(context).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            ZalrezoTheme {
                content()
            }
        }
    }
}

/**
 * Adapt a regular Compose [content] into [ComponentActivity] so content will be visible behind status bar
 */
fun ComponentActivity.ZalrezoEdgeToEdgeComposeViewNew(
    statusBarColor: ColorSpec = ColorSpec.Transparent,
    navBarColor: ColorSpec = PrimaryBase,
    windowInsets: @Composable () -> WindowInsets = { WindowInsets.systemBars },
    content: @Composable () -> Unit
) {
    // Must run before setContentView so the window already draws behind the system bars when the
    // content is attached.
    this.enableEdgeToEdge()
    val view = ComposeView(this).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            ZalrezoTheme {
                val systemUiController = rememberSystemUiController()

                // These setters run on every recomposition of this scope, so bar colors follow
                // theme changes read through themeColor.
                systemUiController.setNavigationBarColor(navBarColor.themeColor())
                systemUiController.setStatusBarColor(statusBarColor.themeColor())

                Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .windowInsetsPadding(windowInsets())
                ) {
                    content()
                }
            }
        }
    }
    // Replaces any content view the activity had set before.
    this.setContentView(view)
}

/**
 * Sets [content] as the activity's content, drawn edge to edge: the screen is filled with
 * [backgroundColor] and the content is padded by the insets [paddingValuesProvider] returns.
 */
fun ComponentActivity.setComposeContent(
    backgroundColor: ColorSpec = FillSurfaceBase,
    paddingValuesProvider: @Composable () -> WindowInsets = { WindowInsets.systemBars },
    content: @Composable () -> Unit
) {
    // Must run before the content is set so the window already draws behind the system bars.
    this.enableEdgeToEdge()
    setContent {
        ZalrezoTheme {
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .windowInsetsPadding(paddingValuesProvider()),
                color = backgroundColor.themeColor(),
            ) {
                content()
            }
        }
    }
}
