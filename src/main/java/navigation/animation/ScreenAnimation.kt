/*
 * Defines named bundles of four navigation transitions that animatedComposable hands to
 * composable. Each bundle is a sealed subclass holding its lambdas, which run in the
 * AnimatedContentTransitionScope of the back stack entry being animated.
 */
package navigation.animation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

/**
 * Only popEnterTransition has a nullable function type, so a subclass may pass null for it while
 * the other three must be given as lambdas.
 */
sealed class ScreenAnimation(
    val enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
    val exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
    val popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?,
    val popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
) {

    /**
     * Going forward, the new screen fades in while sliding toward the start edge, and the covered
     * screen only fades out; going back, the leaving screen fades and slides toward the end edge.
     * Every part lasts 300 ms, so fades and slides finish together.
     */
    data object SlideToLeft: ScreenAnimation(
        enterTransition = {
            fadeIn(
                animationSpec = tween(
                    durationMillis = 300,
                    easing = LinearEasing
                )
            ) + slideIntoContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Start,
                animationSpec = tween(
                    durationMillis = 300,
                    easing = EaseIn
                )
            )
        },
        exitTransition = {
            fadeOut(
                animationSpec = tween(
                    durationMillis = 300,
                    easing = LinearEasing
                )
            )
        },
        popEnterTransition = null,
        popExitTransition = {
            fadeOut(
                animationSpec = tween(
                    durationMillis = 300,
                    easing = LinearEasing
                )
            ) + slideOutOfContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.End,
                animationSpec = tween(
                    durationMillis = 300,
                    easing = EaseOut
                )
            )
        }
    )
}
