/*
 * Holds one composable lambda that renders nothing, created once and then shared by every reader.
 */
package app.vas3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object VasComposableSingletons {
    @Suppress("UNCHECKED_CAST")
    val featureApiContent: (Composer, Int) -> Unit =
        composableLambdaInstance(1203401853, false) { _: Composer, _: Int -> } as (Composer, Int) -> Unit
}
