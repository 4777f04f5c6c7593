package navigation.animation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.j0_2
import androidx.compose.animation.core.l0_2
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

/**
 * Bundles the four navigation transitions for a route; a null pop-enter transition is passed
 * through unchanged to the navigation composable.
 */
sealed class ScreenAnimation(
    val enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
    val exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
    val popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?,
    val popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
) {

    /**
     * Forward navigation fades in while sliding in, and back navigation fades out while sliding
     * out; every phase lasts 300 ms so fade and slide finish together.
     */
    data object SlideToLeft: ScreenAnimation(
        enterTransition = {
            fadeIn(
                animationSpec = tween(
                    durationMillis = 300,
                    easing = l0_2.e()
                )
            ) + slideIntoContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.e(),
                animationSpec = tween(
                    durationMillis = 300,
                    easing = j0_2.m()
                )
            )
        },
        exitTransition = {
            fadeOut(
                animationSpec = tween(
                    durationMillis = 300,
                    easing = l0_2.e()
                )
            )
        },
        popEnterTransition = null,
        popExitTransition = {
            fadeOut(
                animationSpec = tween(
                    durationMillis = 300,
                    easing = l0_2.e()
                )
            ) + slideOutOfContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.b(),
                animationSpec = tween(
                    durationMillis = 300,
                    easing = j0_2.n()
                )
            )
        }
    )
}
