/*
 * Registers a navigation destination whose enter, exit, pop-enter and pop-exit transitions all
 * come from one ScreenAnimation value, so a screen chooses its whole animation set by passing a
 * single object.
 */
package navigation.animation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

fun NavGraphBuilder.animatedComposable(
    route: String,
    zalrezoScreenAnimation: ScreenAnimation = ScreenAnimation.SlideToLeft,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) {
    // Route, arguments, deep links and content pass through unchanged; only the four transition
    // fields are read from the ScreenAnimation, which defaults to SlideToLeft.
    composable(
        route = route,
        arguments = arguments,
        deepLinks = deepLinks,
        enterTransition = zalrezoScreenAnimation.enterTransition,
        exitTransition = zalrezoScreenAnimation.exitTransition,
        popEnterTransition = zalrezoScreenAnimation.popEnterTransition,
        popExitTransition = zalrezoScreenAnimation.popExitTransition,
        content = content
    )
}
