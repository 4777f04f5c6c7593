package app.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import filter.compose.FilterCalendarDisclaimer

// Cached composable lambda that shows the filter calendar disclaimer
object ComposableSingletons {
    /**
     * The lambda is built once and reused, so recomposition does not allocate a new one for the
     * disclaimer.
     */
    val `composable`: @Composable () -> Unit = composableLambdaInstance(-736078542, false, @Composable {
        FilterCalendarDisclaimer()
    }) as @Composable () -> Unit
}
