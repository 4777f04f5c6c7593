package scaffold

import androidx.compose.runtime.Composable

/**
 * Composable lambdas of the scaffold, created once and shared.
 */
object ScaffoldComposableSingletons {
    /**
     * Empty slot content, shared so each use gets the same instance.
     */
    val scaffoldLambda1: @Composable () -> Unit = {}

    val scaffoldLambda2: @Composable () -> Unit = {}
}
