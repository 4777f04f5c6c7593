/*
 * Holds one shared composable lambda that renders nothing when invoked.
 */
@file:Suppress("ObjectPropertyName")

package vas.navigation

import androidx.compose.runtime.Composable

@Suppress("unused")
object ComposableSingletons {
    val content: @Composable () -> Unit = {}
}
